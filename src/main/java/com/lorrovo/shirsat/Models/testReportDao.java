/*
 * Carries one question's data for displaying a result. This covers the question text, up to five
 * option texts, marks, the chosen option, the right answer in two forms, an explanation, and
 * question metadata. Values only pass through: accessors assign and return fields with no checks.
 * Sixteen of the fields are public and the rest package-private, so code may write the public ones
 * directly and skip their setters with the same effect.
 */
package com.lorrovo.shirsat.Models;

/**
 * Has only the implicit no-argument constructor, so every field starts at 0 or null.
 */
public class testReportDao {
    public int MyIdQuestionMaster;
    public int questionId;
    int ExamSectionId;
    /**
     * MarksObtained and Marks are text, so any comparison or sum needs parsing by the caller.
     */
    public String MarksObtained;
    public String Marks;
    String ExamName;
    String QuestionNumber;
    int QuestionEQuestionType;
    int QuestionEQuestionCategory;
    int QuestionParentId;
    int QuestionCommonDataId;
    String QuestionCommonDataSequence;
    String QuestionNote;
    int QuestionSearchTags;
    String Weightage;
    public long OptionId;
    /**
     * There are five fixed option slots, and any slot not set stays null. Nothing in the class
     * holds a sixth option or counts how many are filled.
     */
    public String option1;
    public String option2;
    public String option3;
    public String option4;
    public String option5;
    public String question;
    public int testMasterId;
    /**
     * Right_Answer (long) and rightAnswer (int) are independent fields, and setting one does not
     * update the other. Likewise OptionId (long) and optionSelected (int) are never synchronized.
     */
    public long Right_Answer;
    public int rightAnswer;
    /**
     * Stays 0 until set, so a 0 read back cannot be told apart from an explicitly stored 0.
     */
    public int optionSelected;
    /**
     * Null until set. The getter returns it unchanged with no fallback text.
     */
    public String explanation;

    public long getOptionId() {
        return OptionId;
    }

    public void setOptionId(long optionId) {
        OptionId = optionId;
    }

    public long getRight_Answer() {
        return Right_Answer;
    }

    /**
     * Writes only the long field, leaving rightAnswer as it was.
     */
    public void setRight_Answer(long right_Answer) {
        Right_Answer = right_Answer;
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

    public int getMyIdQuestionMaster() {
        return MyIdQuestionMaster;
    }

    public void setMyIdQuestionMaster(int myIdQuestionMaster) {
        MyIdQuestionMaster = myIdQuestionMaster;
    }

    public String getMarksObtained() {
        return MarksObtained;
    }

    public void setMarksObtained(String marksObtained) {
        MarksObtained = marksObtained;
    }

    public String getMarks() {
        return Marks;
    }

    public void setMarks(String marks) {
        Marks = marks;
    }


    public String getOption5() {
        return option5;
    }

    public void setOption5(String option5) {
        this.option5 = option5;
    }

    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getOption4() {
        return option4;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getTestMasterId() {
        return testMasterId;
    }

    public void setTestMasterId(int testMasterId) {
        this.testMasterId = testMasterId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getOptionSelected() {
        return optionSelected;
    }

    public void setOptionSelected(int optionSelected) {
        this.optionSelected = optionSelected;
    }

    public int getRightAnswer() {
        return rightAnswer;
    }

    /**
     * Writes only the int field. A caller that reads getRight_Answer afterwards still sees the
     * older long value.
     */
    public void setRightAnswer(int rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }
}
