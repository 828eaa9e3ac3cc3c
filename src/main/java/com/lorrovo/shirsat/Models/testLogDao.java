/*
 * Holds one test-session record as a plain bag of values: identifiers for content, activation,
 * product, tenant, user, exam and attempt, along with timing, status flags, score text and
 * question metadata. Nothing is computed or checked here. Each setter stores its argument as given
 * and each getter returns the stored field, so callers must fill fields before reading them. Unset
 * numeric fields read as 0 and unset String fields as null, the Java defaults. The fields are
 * package-private, so any class in the same package can read or write them without going through
 * the accessors.
 */
package com.lorrovo.shirsat.Models;

/**
 * Only the implicit no-argument constructor exists, so an instance starts with every field at its
 * default and is built up through setters.
 */
public class testLogDao {
    int testLogId;
    /**
     * Identifier widths are mixed: ContentId, ActivationId, ProductId, TenantId and UserId are
     * long, while testLogId, ExamAttemptId and ExamId are int. A value copied from a long source
     * into one of the int fields must fit the int range.
     */
    long ContentId;
    long ActivationId;
    /**
     * Flag-like fields such as IsActive, IsSync, isEndTest and isTestBm are plain ints, and no
     * setter restricts them to a set of values, so any int is stored.
     */
    int IsActive;
    /**
     * StartedAt, EndedAt and createdDate are kept as text with no parsing, so their format is
     * whatever the caller supplies.
     */
    String StartedAt;
    String EndedAt;
    /**
     * DurationInSeconds, DurationRemainedInSeconds and TotalTimeTaken are independent ints that
     * the class never derives from one another or from the timestamps. For example, storing 600
     * and 120 keeps both exactly as given.
     */
    int DurationInSeconds;
    int ActivationDetailId;
    long ProductId;
    int DurationRemainedInSeconds;
    long TenantId;
    int ExamAttemptId;
    int ExamAttemptedCount;
    long UserId;
    int TotalTimeTaken;
    int IsSync;
    int ExamStatus;
    /**
     * TotalMarksObtained, Weightage, TotalDuration and Score are Strings, so arithmetic needs
     * parsing by the caller, and an unset one is null rather than 0.
     */
    String TotalMarksObtained;
    int ExamSectionId;
    String ExamName;
    /**
     * QuestionNumber is text, so it can hold labels that are not numbers, and comparing two of
     * them orders by characters rather than by value.
     */
    String QuestionNumber;
    int QuestionEQuestionType;
    int QuestionEQuestionCategory;
    int QuestionParentId;
    int QuestionCommonDataId;
    String QuestionCommonDataSequence;
    String QuestionNote;
    int QuestionSearchTags;
    String Weightage;
    String TotalDuration;
    String Score;
    /**
     * isEndTest and isTestBm each have two accessor pairs further down, and both pairs of each
     * read and write the same field.
     */
    int isEndTest;
    int isTestBm;
    int ExamId;
    String ExamCode;
    int noOfQuestions;
    String bookMarkName;
    int StudentExamMappingId;
    String topicName;
    String createdDate;
    int questionsAttempted;

    public long getContentId() {
        return ContentId;
    }

    public void setContentId(long contentId) {
        ContentId = contentId;
    }

    public long getActivationId() {
        return ActivationId;
    }

    public void setActivationId(long activationId) {
        ActivationId = activationId;
    }

    public int getIsActive() {
        return IsActive;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }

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

    public int getDurationInSeconds() {
        return DurationInSeconds;
    }

    public void setDurationInSeconds(int durationInSeconds) {
        DurationInSeconds = durationInSeconds;
    }

    public int getActivationDetailId() {
        return ActivationDetailId;
    }

    public void setActivationDetailId(int activationDetailId) {
        ActivationDetailId = activationDetailId;
    }

    public long getProductId() {
        return ProductId;
    }

    public void setProductId(long productId) {
        ProductId = productId;
    }

    public int getDurationRemainedInSeconds() {
        return DurationRemainedInSeconds;
    }

    public void setDurationRemainedInSeconds(int durationRemainedInSeconds) {
        DurationRemainedInSeconds = durationRemainedInSeconds;
    }

    public long getTenantId() {
        return TenantId;
    }

    public void setTenantId(long tenantId) {
        TenantId = tenantId;
    }

    public int getExamAttemptId() {
        return ExamAttemptId;
    }

    public void setExamAttemptId(int examAttemptId) {
        ExamAttemptId = examAttemptId;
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

    public int getTotalTimeTaken() {
        return TotalTimeTaken;
    }

    public void setTotalTimeTaken(int totalTimeTaken) {
        TotalTimeTaken = totalTimeTaken;
    }

    public int getIsSync() {
        return IsSync;
    }

    public void setIsSync(int isSync) {
        IsSync = isSync;
    }

    public int getExamStatus() {
        return ExamStatus;
    }

    public void setExamStatus(int examStatus) {
        ExamStatus = examStatus;
    }

    public String getTotalMarksObtained() {
        return TotalMarksObtained;
    }

    public void setTotalMarksObtained(String totalMarksObtained) {
        TotalMarksObtained = totalMarksObtained;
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

    public String getTotalDuration() {
        return TotalDuration;
    }

    public void setTotalDuration(String totalDuration) {
        TotalDuration = totalDuration;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    /**
     * Reads the same field as isEndTest() below, so the two always agree.
     */
    public int getIsEndTest() {
        return isEndTest;
    }

    public void setIsEndTest(int isEndTest) {
        this.isEndTest = isEndTest;
    }

    public int getIsTestBm() {
        return isTestBm;
    }

    public void setIsTestBm(int isTestBm) {
        this.isTestBm = isTestBm;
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

    public void setExamCode(String examCode) {
        ExamCode = examCode;
    }

    public int getStudentExamMappingId() {
        return StudentExamMappingId;
    }

    public void setStudentExamMappingId(int studentExamMappingId) {
        StudentExamMappingId = studentExamMappingId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public int getTestLogId() {
        return testLogId;
    }

    public void setTestLogId(int testLogId) {
        this.testLogId = testLogId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getNoOfQuestions() {
        return noOfQuestions;
    }

    public void setNoOfQuestions(int noOfQuestions) {
        this.noOfQuestions = noOfQuestions;
    }

    /**
     * Despite the is- prefix this returns the raw int rather than a boolean, so callers must
     * compare it themselves.
     */
    public int isEndTest() {
        return isEndTest;
    }

    /**
     * Writes the same field as setIsEndTest. For example, setEndTest(1) followed by getIsEndTest()
     * returns 1.
     */
    public void setEndTest(int endTest) {
        isEndTest = endTest;
    }

    /**
     * Returns the same int field as getIsTestBm, not a boolean.
     */
    public int isTestBm() {
        return isTestBm;
    }

    /**
     * Writes the same field as setIsTestBm, so the later of the two calls wins.
     */
    public void setTestBm(int testBm) {
        isTestBm = testBm;
    }

    public String getBookMarkName() {
        return bookMarkName;
    }

    public void setBookMarkName(String bookMarkName) {
        this.bookMarkName = bookMarkName;
    }

    /**
     * Kept separate from noOfQuestions, and no check holds it at or below that count. A value of
     * 12 against 10 questions is stored as given.
     */
    public int getQuestionsAttempted() {
        return questionsAttempted;
    }

    public void setQuestionsAttempted(int questionsAttempted) {
        this.questionsAttempted = questionsAttempted;
    }
}
