/*
 * Carries one flat, mutable record for an exam section attempt. It has the same user, content,
 * exam, attempt, status, duration, marks and question fields as StudentExamDao, plus section start
 * and end times, a section end flag and a section attempt id. It neither extends nor references
 * StudentExamDao, so moving data between the two means copying each field through getters and
 * setters. ExamEnd exists only there and ExamSectionEnd only here. Accessors read and write fields
 * directly without checks, and a new instance holds 0 and null until set.
 */
package com.lorrovo.shirsat.Models;

/**
 * Has no synchronization, so an instance written by one thread and read by another needs
 * coordination outside this class.
 */
public class StudentExamSectionsDao {
    int Id;
    long UserId;
    long PublishContentId;
    long ExamId;

    /**
     * ExamSectionId and ExamAttemptId are int while UserId, PublishContentId and ExamId above are
     * long. An int id cannot hold values above 2147483647, and narrowing a long into it needs an
     * explicit cast.
     */
    int ExamSectionId;
    int ExamAttemptId;
    String ExamName;

    int ExamStatus;
    /**
     * These exam durations and the section durations further down are all Strings. The caller
     * parses them and must treat null as unset, since no default text is given.
     */
    String ExamDurationConsumed;
    String ExamTotalDuration;

    int IsActive;

    int QuestionCommonDataId;
    int QuestionParentId;
    String QuestionNumber;
    String Weightage;
    String QuestionNote;
    String QuestionCommonDataSequence;
    int QuestionEQuestionCategory;
    int QuestionEQuestionType;
    int QuestionSearchTags;

    /**
     * TotalTimeTaken is an int beside the String durations, so time is stored in two forms with
     * nothing here converting between them.
     */
    int TotalTimeTaken;
    /**
     * Marks are text; compared as strings, "9" orders after "10", so parse them before ranking or
     * adding.
     */
    String TotalMarksObtained;
    int ExamAttemptedCount;

    /**
     * IsSync is an int flag with no bound, so any value is stored, and 0 holds until setIsSync
     * runs.
     */
    int IsSync;

    String ExamSectionTotalDuration;
    String ExamSectionConsumedDuration;
    /**
     * Start and end times are plain Strings with no format checked. Nothing ensures EndedAt is
     * later than StartedAt, and either may be null.
     */
    String StartedAt;
    String EndedAt;

    /**
     * ExamSectionEnd is an int flag with no bound; any value is stored, and 0 is the default
     * before setExamSectionEnd runs.
     */
    int ExamSectionEnd;
    /**
     * ExamAttemptSectionId is separate from ExamSectionId and ExamAttemptId. The class never
     * derives one from the others, so each must be set explicitly.
     */
    int ExamAttemptSectionId;

    public String getStartedAt() {
        return StartedAt;
    }

    public void setStartedAt(String startedAt) {
        StartedAt = startedAt;
    }

    public String getEndedAt() {
        return EndedAt;
    }

    public void setEndedAt(String endedAt) {
        EndedAt = endedAt;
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

    public int getExamSectionEnd() {
        return ExamSectionEnd;
    }

    public void setExamSectionEnd(int examSectionEnd) {
        ExamSectionEnd = examSectionEnd;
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
        // this. here does the same as the bare assignments in the other setters, because the
        // parameter name differs from the field in case.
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
