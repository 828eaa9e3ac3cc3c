/*
 * Holds one row linking a question to an exam attempt: attempt, section, question, option, rule
 * and test-log identifiers, plus marks, time spent, question metadata and the option chosen. The
 * class only stores values. Every setter assigns its argument and every getter returns it, with no
 * validation and no derived fields. A new instance has its numbers at 0 and its Strings null.
 * Fields are package-private, so classes in the same package may bypass the accessors.
 */
package com.lorrovo.shirsat.Models;

/**
 * Relies on the implicit no-argument constructor, and callers populate it through setters after
 * construction.
 */
public class testMasterDao {
    /**
     * idQustionMaster, IdQuestion, MyIdQuestion and ExamQuestionId are four separate int fields.
     * Setting one leaves the others untouched.
     */
    int idQustionMaster;
    int ExamAttemptQuestionsId;
    int ExamAttemptId;
    int ExamAttemptSectionId;
    /**
     * EStatus is an unrestricted int.
     */
    int EStatus;
    /**
     * Comment is free text, and null until set.
     */
    String Comment;
    int TimeTakenInSeconds;
    int IsActive;
    long TenantId;
    int ExamSectionId;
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
    int ExamAttemptedCount;
    long UserId;
    /**
     * SelectedOptions (long), OptionId (long) and optionSelected (int) are distinct fields that
     * the class never keeps in step, so writing OptionId does not change optionSelected.
     */
    long SelectedOptions;
    int ExamQuestionId;
    long OptionId;
    int ExamRuleId;
    /**
     * RulePriority is a String, so ordering rules by it compares text. Under that comparison "10"
     * comes before "9", unlike the int SortOrder.
     */
    String RulePriority;
    String Rule;
    int SortOrder;
    String Instructions;
    /**
     * idTestLog is an int, the same type as testLogDao's testLogId, so a value taken from
     * getTestLogId() fits without conversion.
     */
    int idTestLog;
    int StudentExamMappingId;
    /**
     * MarksObtained and Marks are Strings, so totals need parsing by the caller, and an unset
     * value is null rather than 0.
     */
    String MarksObtained;
    String For_Display_QNo;
    String Marks;
    String ExamCode;
    int IdQuestion;
    int EntityId;
    /**
     * ExamId is a long here, while testLogDao holds ExamId as an int. Copying from this class to
     * that one needs a narrowing cast, and a value above 2147483647 would not survive it.
     */
    long ExamId;
    int Seq;
    /**
     * ExamQuestionMappingId is a long, unlike most other ids in this class, which are int.
     */
    long ExamQuestionMappingId;
    int MyIdQuestion;
    int idTestLogMasters;
    /**
     * The explicit 0 matches the default an int field gets anyway, so a fresh instance reads 0
     * until setOptionSelected is called.
     */
    int optionSelected=0;

    public int getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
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

    /**
     * The parameter has the same name as the field, so this. is needed. Without it the assignment
     * would only change the parameter and the field would stay as it was.
     */
    public void setEStatus(int EStatus) {
        this.EStatus = EStatus;
    }

    public long getSelectedOptions() {
        return SelectedOptions;
    }

    public void setSelectedOptions(long selectedOptions) {
        SelectedOptions = selectedOptions;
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

    public int getIdQuestion() {
        return IdQuestion;
    }

    public void setIdQuestion(int idQuestion) {
        IdQuestion = idQuestion;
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

    public int getExamAttemptedCount() {
        return ExamAttemptedCount;
    }

    public void setExamAttemptedCount(int examAttemptedCount) {
        ExamAttemptedCount = examAttemptedCount;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public long getOptionId() {
        return OptionId;
    }

    public void setOptionId(long optionId) {
        OptionId = optionId;
    }

    public int getExamRuleId() {
        return ExamRuleId;
    }

    public void setExamRuleId(int examRuleId) {
        ExamRuleId = examRuleId;
    }

    public String getRulePriority() {
        return RulePriority;
    }

    public void setRulePriority(String rulePriority) {
        RulePriority = rulePriority;
    }

    public String getRule() {
        return Rule;
    }

    public void setRule(String rule) {
        Rule = rule;
    }

    public String getInstructions() {
        return Instructions;
    }

    public void setInstructions(String instructions) {
        Instructions = instructions;
    }

    public String getFor_Display_QNo() {
        return For_Display_QNo;
    }

    public void setFor_Display_QNo(String for_Display_QNo) {
        For_Display_QNo = for_Display_QNo;
    }

    public int getSeq() {
        return Seq;
    }

    public void setSeq(int seq) {
        Seq = seq;
    }

    public String getMarks() {
        return Marks;
    }

    public void setMarks(String marks) {
        Marks = marks;
    }

    public String getMarksObtained() {
        return MarksObtained;
    }

    public void setMarksObtained(String marksObtained) {
        MarksObtained = marksObtained;
    }

    public int getMyIdQuestion() {
        return MyIdQuestion;
    }

    public void setMyIdQuestion(int myIdQuestion) {
        MyIdQuestion = myIdQuestion;
    }

    public int getStudentExamMappingId() {
        return StudentExamMappingId;
    }

    public void setStudentExamMappingId(int studentExamMappingId) {
        StudentExamMappingId = studentExamMappingId;
    }

    public int getEntityId() {
        return EntityId;
    }

    public void setEntityId(int entityId) {
        EntityId = entityId;
    }

    public long getExamId() {
        return ExamId;
    }

    /**
     * Takes a long to match the field; an int argument widens automatically.
     */
    public void setExamId(long examId) {
        ExamId = examId;
    }

    public long getExamQuestionMappingId() {
        return ExamQuestionMappingId;
    }

    public void setExamQuestionMappingId(long examQuestionMappingId) {
        ExamQuestionMappingId = examQuestionMappingId;
    }

    public String getExamCode() {
        return ExamCode;
    }

    public void setExamCode(String examCode) {
        ExamCode = examCode;
    }

    public int getIdTestLog() {
        return idTestLog;
    }

    public void setIdTestLog(int idTestLog) {
        this.idTestLog = idTestLog;
    }

    public int getIdTestLogMasters() {
        return idTestLogMasters;
    }

    public void setIdTestLogMasters(int idTestLogMasters) {
        this.idTestLogMasters = idTestLogMasters;
    }

    public int getOptionSelected() {
        return optionSelected;
    }

    /**
     * Stores any int as given, with no check against OptionId or SelectedOptions.
     */
    public void setOptionSelected(int optionSelected) {
        this.optionSelected = optionSelected;
    }

    public int getIdQustionMaster() {
        return idQustionMaster;
    }

    /**
     * Assigns through this. because the parameter shadows the field of the same name.
     */
    public void setIdQustionMaster(int idQustionMaster) {
        this.idQustionMaster = idQustionMaster;
    }


}
