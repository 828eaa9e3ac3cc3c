/*
 * Represents one question within an exam attempt: the attempt, attempt section, exam section and
 * question ids, the user's sequence position and selected option data, time taken, status and
 * marks. Alongside these package-private fields with accessors it carries public text fields for
 * the question, its five options and an explanation, which have no accessors and are read and
 * written directly. No method here computes anything; marks and status are stored as supplied.
 */
package com.lorrovo.shirsat.Models;

public class ExamAttemptQuestionsDao {
    int Id;
    int ExamAttemptQuestionsId ;
    int Seq ;
    long UserId ;
    /**
     * OptionSelected is an int while SelectedOptions is a long; they are separate fields, and
     * setting one leaves the other unchanged.
     */
    int OptionSelected ;
    int ExamAttemptId;
    int ExamAttemptSectionId ;
    int ExamSectionId ;
    int ExamQuestionId;
    int TimeTakenInSeconds ;
    int EStatus ;
    long SelectedOptions ;
    /**
     * Marks are held as a String, so no numeric range or format is enforced here.
     */
    String MarksObtained ;

    public int getSeq() {
        return Seq;
    }

    public void setSeq(int seq) {
        Seq = seq;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public int getOptionSelected() {
        return OptionSelected;
    }

    public void setOptionSelected(int optionSelected) {
        OptionSelected = optionSelected;
    }

    /**
     * These fields are declared after some methods, which in Java changes nothing about their
     * scope or default values.
     */
    String Comment ;
    int IsActive ;
    long TenantId ;
    /**
     * The option, question and explanation fields are public and unset until assigned, so they
     * read null by default.
     */
    public String option1;
    public String option2;
    public String option3;
    public String option4;
    public String option5;
    public String question;
    public String explanation;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getExamAttemptQuestionsId() {
        return ExamAttemptQuestionsId;
    }

    public void setExamAttemptQuestionsId(int examAttemptQuestionsId) {
        ExamAttemptQuestionsId = examAttemptQuestionsId;
    }

    public int getExamAttemptId() {
        return ExamAttemptId;
    }

    public void setExamAttemptId(int examAttemptId) {
        ExamAttemptId = examAttemptId;
    }

    public int getExamAttemptSectionId() {
        return ExamAttemptSectionId;
    }

    public void setExamAttemptSectionId(int examAttemptSectionId) {
        ExamAttemptSectionId = examAttemptSectionId;
    }

    public int getExamQuestionId() {
        return ExamQuestionId;
    }

    public void setExamQuestionId(int examQuestionId) {
        ExamQuestionId = examQuestionId;
    }

    public int getEStatus() {
        return EStatus;
    }

    public void setEStatus(int eStatus) {
        EStatus = eStatus;
    }

    public long getSelectedOptions() {
        return SelectedOptions;
    }

    public void setSelectedOptions(long selectedOptions) {
        SelectedOptions = selectedOptions;
    }

    public String getMarksObtained() {
        return MarksObtained;
    }

    public void setMarksObtained(String marksObtained) {
        MarksObtained = marksObtained;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public int getTimeTakenInSeconds() {
        return TimeTakenInSeconds;
    }

    public void setTimeTakenInSeconds(int timeTakenInSeconds) {
        TimeTakenInSeconds = timeTakenInSeconds;
    }

    public int getIsActive() {
        return IsActive;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }

    public long getTenantId() {
        return TenantId;
    }

    public void setTenantId(long tenantId) {
        TenantId = tenantId;
    }
}
