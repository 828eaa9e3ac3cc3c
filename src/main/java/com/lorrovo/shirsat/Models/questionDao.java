/*
 * Carries one exam question between the database layer and the exam screens as plain fields with
 * accessors, with no logic of its own. The question's own data sits beside the exam, section and
 * attempt it belongs to, and the numbered slots 1 to 5 hold the options' text and ids.
 * CorrectAnswer, UserOption and UserOptionId record the answer key and the student's choice. Some
 * fields have only a getter here and others only a setter.
 */
package com.lorrovo.shirsat.Models;

/**
 * One MCQ question with its up to five options, as QuestionMaster and QuestionOptions hold it.
 */
public class questionDao {
    /**
     * The fields are package-private, so classes in Models can reach them directly as well as
     * through the accessors; unset ints and longs read as 0 and Strings as null.
     */
    int QuestionId;
    String QuestionName;
    String Explanation;
    /**
     * Marks is held as text, not as a number.
     */
    String Marks;
    int DifficultyLevel;
    int CourseId;
    int QuestionParentId;
    int QuestionCommonDataId;
    int QuestionCommonDataSequence;
    String QuestionNote;
    String QuestionSearchTags;
    int IsActive;
    int ExamId;
    String ExamCode;
    int QuestionNavigation;
    int ResultType;
    /**
     * UserId is a long, like the UserId the other screens read from prefs with getLong.
     */
    long UserId;
    int SortOrder;
    int ExamSectionId;
    int IdQuestion;
    String CommonData;
    int OptionsPattern;
    /**
     * The test, attempt and sequence fields have setters only here and tie the question to one
     * attempt.
     */
    int TestLogMasterId;
    int TestId;
    int ExamAttemptId;
    int Seq;
    /**
     * Each answer slot can be empty or null when a question has fewer than five options; the slots
     * have no getters here.
     */
    String Answer1;
    String Answer2;
    String Answer3;
    String Answer4;
    String Answer5;
    /**
     * Option ids are longs, while UserOptionId below is an int.
     */
    long OptionId1;
    long OptionId2;
    long OptionId3;
    long OptionId4;
    long OptionId5;
    /**
     * No range check is made on CorrectAnswer or UserOption; left unset, both stay 0.
     */
    int CorrectAnswer;
    int UserOption;
    int UserOptionId;

    public int getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }

    public String getQuestionName() {
        return QuestionName;
    }

    public void setQuestionName(String questionName) {
        QuestionName = questionName;
    }

    public String getExplanation() {
        return Explanation;
    }

    public void setExplanation(String explanation) {
        Explanation = explanation;
    }

    public String getMarks() {
        return Marks;
    }

    public void setMarks(String marks) {
        Marks = marks;
    }

    public int getDifficultyLevel() {
        return DifficultyLevel;
    }

    public int getCourseId() {
        return CourseId;
    }

    public int getQuestionParentId() {
        return QuestionParentId;
    }

    public int getQuestionCommonDataId() {
        return QuestionCommonDataId;
    }

    public int getQuestionCommonDataSequence() {
        return QuestionCommonDataSequence;
    }

    public String getQuestionNote() {
        return QuestionNote;
    }

    public String getQuestionSearchTags() {
        return QuestionSearchTags;
    }

    public int getIsActive() {
        return IsActive;
    }

    public int getExamId() {
        return ExamId;
    }

    public void setExamId(int examId) {
        ExamId = examId;
    }

    public String getExamCode() {
        return ExamCode;
    }

    public int getQuestionNavigation() {
        return QuestionNavigation;
    }

    public int getResultType() {
        return ResultType;
    }

    public long getUserId() {
        return UserId;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    public int getExamSectionId() {
        return ExamSectionId;
    }

    public void setExamSectionId(int examSectionId) {
        ExamSectionId = examSectionId;
    }

    public int getIdQuestion() {
        return IdQuestion;
    }

    public void setIdQuestion(int idQuestion) {
        IdQuestion = idQuestion;
    }

    public String getCommonData() {
        return CommonData;
    }

    public void setCommonData(String commonData) {
        CommonData = commonData;
    }

    public int getOptionsPattern() {
        return OptionsPattern;
    }

    public void setTestLogMasterId(int testLogMasterId) {
        TestLogMasterId = testLogMasterId;
    }

    public void setTestId(int testId) {
        TestId = testId;
    }

    public void setExamAttemptId(int examAttemptId) {
        ExamAttemptId = examAttemptId;
    }

    public void setSeq(int seq) {
        Seq = seq;
    }

    public void setAnswer1(String answer1) {
        Answer1 = answer1;
    }

    public void setAnswer2(String answer2) {
        Answer2 = answer2;
    }

    public void setAnswer3(String answer3) {
        Answer3 = answer3;
    }

    public void setAnswer4(String answer4) {
        Answer4 = answer4;
    }

    public void setAnswer5(String answer5) {
        Answer5 = answer5;
    }

    public void setOptionId1(long optionId1) {
        OptionId1 = optionId1;
    }

    public void setOptionId2(long optionId2) {
        OptionId2 = optionId2;
    }

    public void setOptionId3(long optionId3) {
        OptionId3 = optionId3;
    }

    public void setOptionId4(long optionId4) {
        OptionId4 = optionId4;
    }

    public void setOptionId5(long optionId5) {
        OptionId5 = optionId5;
    }

    public void setCorrectAnswer(int correctAnswer) {
        CorrectAnswer = correctAnswer;
    }

    public void setUserOption(int userOption) {
        UserOption = userOption;
    }

    public void setUserOptionId(int userOptionId) {
        UserOptionId = userOptionId;
    }
}
