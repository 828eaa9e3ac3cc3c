/*
 * Bundles an option id, a user id, a question id, an exam id, the option text and a RightAnswer
 * int. All of these are package-private fields with plain get and set pairs and no checks.
 */
package com.lorrovo.shirsat.Models;

public class QuestionsOptions {
    long OptionId;
   long UserId;

    public long getOptionId() {
        return OptionId;
    }

    public void setOptionId(long optionId) {
        OptionId = optionId;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }

    public String getQuestionOption() {
        return QuestionOption;
    }

    public void setQuestionOption(String questionOption) {
        QuestionOption = questionOption;
    }

    public int getExamId() {
        return ExamId;
    }

    public void setExamId(int examId) {
        ExamId = examId;
    }

    public int getRightAnswer() {
        return RightAnswer;
    }

    public void setRightAnswer(int rightAnswer) {
        RightAnswer = rightAnswer;
    }

    /**
     * These fields are declared after the accessors that use them, which Java allows. QuestionId
     * and ExamId are int while OptionId and UserId are long, and RightAnswer takes any int without
     * a range check.
     */
    int QuestionId;
    String QuestionOption;
    int ExamId;
    int RightAnswer;
}
