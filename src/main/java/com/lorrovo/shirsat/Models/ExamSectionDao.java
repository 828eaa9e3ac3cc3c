/*
 * Describes one section of an exam: its exam id and name, instructions, question counts, maximum
 * marks and duration, timing flag, sort order, parent id, prefixes, note and active flag, plus
 * per-user progress fields for attempted count, consumed duration and sequence. Every accessor
 * only stores or returns a field, so rules such as mandatory questions not exceeding the total are
 * not checked here.
 */
package com.lorrovo.shirsat.Models;

public class ExamSectionDao {

     int ExamSectionId ;
     int ExamId ;
     String ExamName ;
     String Instruction ;
     /**
      * Question counts are long while MaxMarks and Duration are strings, so only the counts can be
      * compared numerically without parsing.
      */
     long TotalNumberOfQuestions ;
     long MandatoryQuestions ;
     String MaxMarks ;
     String Duration ;
     /**
      * IsTimed and IsActive are int flags with no range check; an unset flag reads 0.
      */
     int IsTimed ;
     int SortOrder ;
     /**
      * ParentId is an int that is 0 until set, which cannot be told apart from an explicit parent
      * id of 0.
      */
     int ParentId ;
     String Note ;
     int ESectionPrefix ;
     int EQuestionPrefix ;
     int IsActive ;
     /**
      * TenantId is an int here while the other classes shown keep it as a long, so moving a value
      * from them into this field needs an explicit cast.
      */
     int TenantId ;
     long UserId ;
    int AttemptedCount ;
    /**
     * ConsumedDuration is a String like Duration, so comparing consumed against allowed time needs
     * parsing by the caller.
     */
    String ConsumedDuration ;
    int ExamSectionSeq;

    public int getExamSectionSeq() {
        return ExamSectionSeq;
    }

    public void setExamSectionSeq(int examSectionSeq) {
        ExamSectionSeq = examSectionSeq;
    }

    public String getConsumedDuration() {
        return ConsumedDuration;
    }

    public void setConsumedDuration(String consumedDuration) {
        ConsumedDuration = consumedDuration;
    }

    public int getAttemptedCount() {
        return AttemptedCount;
    }

    public void setAttemptedCount(int attemptedCount) {
        AttemptedCount = attemptedCount;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public int getExamSectionId() {
        return ExamSectionId;
    }

    public void setExamSectionId(int examSectionId) {
        ExamSectionId = examSectionId;
    }

    public int getExamId() {
        return ExamId;
    }

    public void setExamId(int examId) {
        ExamId = examId;
    }

    public String getExamName() {
        return ExamName;
    }

    public void setExamName(String examName) {
        ExamName = examName;
    }

    public String getInstruction() {
        return Instruction;
    }

    public void setInstruction(String instruction) {
        Instruction = instruction;
    }

    public long getTotalNumberOfQuestions() {
        return TotalNumberOfQuestions;
    }

    public void setTotalNumberOfQuestions(long totalNumberOfQuestions) {
        TotalNumberOfQuestions = totalNumberOfQuestions;
    }

    public long getMandatoryQuestions() {
        return MandatoryQuestions;
    }

    public void setMandatoryQuestions(long mandatoryQuestions) {
        MandatoryQuestions = mandatoryQuestions;
    }

    public String getMaxMarks() {
        return MaxMarks;
    }

    public void setMaxMarks(String maxMarks) {
        MaxMarks = maxMarks;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public int getIsTimed() {
        return IsTimed;
    }

    public void setIsTimed(int isTimed) {
        IsTimed = isTimed;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public int getESectionPrefix() {
        return ESectionPrefix;
    }

    public void setESectionPrefix(int eSectionPrefix) {
        ESectionPrefix = eSectionPrefix;
    }

    public int getEQuestionPrefix() {
        return EQuestionPrefix;
    }

    public void setEQuestionPrefix(int eQuestionPrefix) {
        EQuestionPrefix = eQuestionPrefix;
    }

    public int getIsActive() {
        return IsActive;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }

    public int getTenantId() {
        return TenantId;
    }

    public void setTenantId(int tenantId) {
        TenantId = tenantId;
    }
}
