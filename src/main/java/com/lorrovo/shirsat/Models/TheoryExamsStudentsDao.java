/*
 * Carries one flat, mutable record for a theory exam attempt. It holds activation, product,
 * content, teacher, user, exam and attempt ids, status and end flags, start and end times, sheet
 * references, comments and a tenant id. Each getter returns its field and each setter overwrites
 * it, with no checks or derived values. A new instance holds 0 and null until its setters run.
 */
package com.lorrovo.shirsat.Models;

public class TheoryExamsStudentsDao {
    int IsActive;
    int IsEnd;
    /**
     * ActivationId, ProductId, ContentId, UserId and ExamId are long, while ActivationDetailId,
     * TeacherId, ExamAttemptId and TenantId are int. Moving a long id into an int needs a cast
     * that drops the high bits.
     */
    long ActivationId;
    int ActivationDetailId;

    long ProductId;
    long ContentId;
    int TeacherId;

    long UserId;
    int ExamAttemptCount;
    /**
     * MarksObtained is a String, so comparing it as text orders "9" after "10"; parse it before
     * ranking.
     */
    String MarksObtained;

    long ExamId;
    int ExamAttemptId;
    int EStatus;

    /**
     * Both second counts are plain ints, and nothing keeps DurationRemainedInSeconds within
     * DurationInSeconds. A total of 3600 with 4000 remaining is stored exactly as given.
     */
    int DurationRemainedInSeconds;

    /**
     * Times are Strings with no format checked, so EndedAt is not ensured to follow StartedAt, and
     * either may be null.
     */
    String StartedAt;
    String EndedAt;
    int DurationInSeconds;

    /**
     * The sheet fields are Strings with no format checked. AnsSheetLocal and StudentSheet are set
     * separately, and neither is derived from the other.
     */
    String AnsSheetLocal;
    String StudentSheet;

    String TeacherSheet;
    /**
     * Comments and Comment are two distinct fields with their own accessors, so setting one leaves
     * the other unchanged.
     */
    String Comments;
    String Comment;
    /**
     * AttemptIndex and ExamAttemptCount are independent ints, and the class does not keep
     * AttemptIndex below the count.
     */
    int AttemptIndex;

    int TenantId;

    public long getActivationId() {
        return ActivationId;
    }

    public void setActivationId(long activationId) {
        ActivationId = activationId;
    }

    public long getContentId() {
        return ContentId;
    }

    public void setContentId(long contentId) {
        ContentId = contentId;
    }

    public String getAnsSheetLocal() {
        return AnsSheetLocal;
    }

    public void setAnsSheetLocal(String ansSheetLocal) {
        AnsSheetLocal = ansSheetLocal;
    }

    public int getIsEnd() {
        return IsEnd;
    }

    public void setIsEnd(int isEnd) {
        IsEnd = isEnd;
    }

    public int getExamAttemptId() {
        return ExamAttemptId;
    }

    public void setExamAttemptId(int examAttemptId) {
        ExamAttemptId = examAttemptId;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }



    public long getExamId() {
        return ExamId;
    }

    public void setExamId(long examId) {
        ExamId = examId;
    }

    public int getEStatus() {
        return EStatus;
    }

    /**
     * The parameter shadows the field, so this. is required. Without it the value would be
     * assigned to the parameter itself and the field would stay unchanged.
     */
    public void setEStatus(int EStatus) {
        this.EStatus = EStatus;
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

    public String getMarksObtained() {
        return MarksObtained;
    }

    public void setMarksObtained(String marksObtained) {
        MarksObtained = marksObtained;
    }

    public long getProductId() {
        return ProductId;
    }

    public void setProductId(long productId) {
        ProductId = productId;
    }

    public int getTeacherId() {
        return TeacherId;
    }

    public void setTeacherId(int teacherId) {
        TeacherId = teacherId;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public int getDurationRemainedInSeconds() {
        return DurationRemainedInSeconds;
    }

    public void setDurationRemainedInSeconds(int durationRemainedInSeconds) {
        DurationRemainedInSeconds = durationRemainedInSeconds;
    }

    public String getStudentSheet() {
        return StudentSheet;
    }

    public void setStudentSheet(String studentSheet) {
        StudentSheet = studentSheet;
    }

    public String getTeacherSheet() {
        return TeacherSheet;
    }

    public void setTeacherSheet(String teacherSheet) {
        TeacherSheet = teacherSheet;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public int getAttemptIndex() {
        return AttemptIndex;
    }

    public void setAttemptIndex(int attemptIndex) {
        AttemptIndex = attemptIndex;
    }

    public int getExamAttemptCount() {
        return ExamAttemptCount;
    }

    public void setExamAttemptCount(int examAttemptCount) {
        ExamAttemptCount = examAttemptCount;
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
