/*
 * Carries one flat, mutable record of exam attempt data. It holds ids for the user, published
 * content, exam, attempt and section, plus an attempt count, status, sync, active and end flags,
 * durations and marks kept as text, and a block of question fields. Each getter returns its field
 * as stored and each setter overwrites it, with no validation, conversion or derived value, so
 * callers get back exactly what they put in. There is no constructor, so a new instance holds Java
 * defaults (0 for numbers, null for strings) until setters run, in any order.
 */
package com.lorrovo.shirsat.Models;

/**
 * Defines no equals or hashCode, so two instances with identical field values still count as
 * different keys in a HashMap or HashSet.
 */
public class StudentExamDao {

    /**
     * Fields are package-private, so any class in com.lorrovo.shirsat.Models can read or write them
     * directly without going through the accessors.
     */
    int Id;
    /**
     * Ids here mix long and int. Passing a long id into an int one needs an explicit cast that
     * keeps only the low 32 bits, so 4294967297L would become 1.
     */
    long UserId;
    long PublishContentId;
    long ExamId;
    int ExamAttemptId;
    int ExamAttemptedCount;
    int ExamSectionId;
    int ExamStatus;
    /**
     * Durations are Strings, so any arithmetic needs parsing by the caller, and an unset duration
     * is null rather than zero.
     */
    String ExamDurationConsumed;
    String ExamTotalDuration;

    String ExamSectionTotalDuration;
    String ExamSectionConsumedDuration;
    /**
     * Marks are text as well. Ordering them as strings puts "9" after "10", so parse them before
     * comparing or summing.
     */
    String TotalMarksObtained;

    /**
     * Time is held both here as an int and in the String duration fields above, and no method
     * converts between them or keeps them consistent.
     */
    int TotalTimeTaken;
    /**
     * IsSync, IsActive and ExamEnd are int flags, not booleans, so any int is accepted, and 0 is
     * the value before a setter runs.
     */
    int IsSync;

    /**
     * The question fields share the record with the exam fields, but nothing ties the two groups
     * together, so each is set and read on its own.
     */
    int QuestionCommonDataId;
    int QuestionParentId;
    /**
     * Sorting on this String is lexicographic, so "10" comes before "2" unless the caller parses
     * it first.
     */
    String QuestionNumber;
    String Weightage;
    String QuestionNote;
    String QuestionCommonDataSequence;
    int QuestionEQuestionCategory;
    int QuestionEQuestionType;
    int QuestionSearchTags;
    int IsActive;
    int ExamEnd;

    String ExamName;
    public int getExamAttemptId() {
        return ExamAttemptId;
    }

    public void setExamAttemptId(int examAttemptId) {
        ExamAttemptId = examAttemptId;
    }

    public int getExamEnd() {
        return ExamEnd;
    }

    public void setExamEnd(int examEnd) {
        ExamEnd = examEnd;
    }

    public String getExamSectionTotalDuration() {
        return ExamSectionTotalDuration;
    }

    public void setExamSectionTotalDuration(String examSectionTotalDuration) {
        ExamSectionTotalDuration = examSectionTotalDuration;
    }

    public String getExamSectionConsumedDuration() {
        return ExamSectionConsumedDuration;
    }

    public void setExamSectionConsumedDuration(String examSectionConsumedDuration) {
        ExamSectionConsumedDuration = examSectionConsumedDuration;
    }

    public int getExamSectionId() {
        return ExamSectionId;
    }

    public void setExamSectionId(int examSectionId) {
        ExamSectionId = examSectionId;
    }

    public String getExamName() {
        return ExamName;
    }

    public void setExamName(String examName) {
        ExamName = examName;
    }

    public String getQuestionNumber() {
        return QuestionNumber;
    }

    public void setQuestionNumber(String questionNumber) {
        QuestionNumber = questionNumber;
    }

    public int getQuestionEQuestionType() {
        return QuestionEQuestionType;
    }

    public void setQuestionEQuestionType(int questionEQuestionType) {
        QuestionEQuestionType = questionEQuestionType;
    }

    public int getQuestionEQuestionCategory() {
        return QuestionEQuestionCategory;
    }

    public void setQuestionEQuestionCategory(int questionEQuestionCategory) {
        QuestionEQuestionCategory = questionEQuestionCategory;
    }

    public int getQuestionParentId() {
        return QuestionParentId;
    }

    public void setQuestionParentId(int questionParentId) {
        QuestionParentId = questionParentId;
    }

    public int getQuestionCommonDataId() {
        return QuestionCommonDataId;
    }

    public void setQuestionCommonDataId(int questionCommonDataId) {
        QuestionCommonDataId = questionCommonDataId;
    }

    public String getQuestionCommonDataSequence() {
        return QuestionCommonDataSequence;
    }

    public void setQuestionCommonDataSequence(String questionCommonDataSequence) {
        QuestionCommonDataSequence = questionCommonDataSequence;
    }

    public String getQuestionNote() {
        return QuestionNote;
    }

    public void setQuestionNote(String questionNote) {
        QuestionNote = questionNote;
    }

    public int getQuestionSearchTags() {
        return QuestionSearchTags;
    }

    public void setQuestionSearchTags(int questionSearchTags) {
        QuestionSearchTags = questionSearchTags;
    }

    public String getWeightage() {
        return Weightage;
    }

    public void setWeightage(String weightage) {
        Weightage = weightage;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getExamAttemptedCount() {
        return ExamAttemptedCount;
    }

    public void setExamAttemptedCount(int examAttemptedCount) {
        // Writing through this. does the same as the bare assignments elsewhere, since the
        // parameter name differs from the field only in case.
        this.ExamAttemptedCount = examAttemptedCount;
    }

    public int getIsSync() {
        return IsSync;
    }

    public void setIsSync(int isSync) {
            IsSync = isSync;
        }


    public String getTotalMarksObtained() {
        return TotalMarksObtained;
    }

    public void setTotalMarksObtained(String totalMarksObtained) {
        TotalMarksObtained = totalMarksObtained;
    }

    public int getTotalTimeTaken() {
        return TotalTimeTaken;
    }

    public void setTotalTimeTaken(int totalTimeTaken) {
        TotalTimeTaken = totalTimeTaken;
    }

    public int getExamStatus() {
        return ExamStatus;
    }

    public void setExamStatus(int examStatus) {
        ExamStatus = examStatus;
    }




    public long getExamId() {
        return ExamId;
    }

    public void setExamId(long examId) {
        ExamId = examId;
    }


    public long getPublishContentId() {
        return PublishContentId;
    }

    public void setPublishContentId(long publishContentId) {
        PublishContentId = publishContentId;
    }

    public String getExamDurationConsumed() {
        return ExamDurationConsumed;
    }

    public void setExamDurationConsumed(String examDurationConsumed) {
        ExamDurationConsumed = examDurationConsumed;
    }

    public String getExamTotalDuration() {
        return ExamTotalDuration;
    }

    public void setExamTotalDuration(String examTotalDuration) {
        ExamTotalDuration = examTotalDuration;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public int getIsActive() {
        return IsActive;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }

}
