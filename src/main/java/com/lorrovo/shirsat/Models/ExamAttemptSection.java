/*
 * Holds the outcome of one section within an exam attempt: ids for the attempt, section and exam,
 * the user, start and end times as text, time taken in seconds, marks as text and a status code.
 * Setters and getters pass values through with no checks, so time taken is not derived from the
 * start and end times here.
 */
package com.lorrovo.shirsat.Models;

public class ExamAttemptSection {

    int Id;
    int ExamAttemptSectionId ;
    int ExamAttemptId ;
    int ExamSectionId ;
    int ExamId;
    long UserId ;
    String StartedAt ;
    String EndedAt ;
    /**
     * TimeTakenInSeconds is an int, so it holds at most 2,147,483,647 seconds, and it reads 0 when
     * never set.
     */
    int TimeTakenInSeconds ;
    String MarksObtained ;
    /**
     * EStatus is an int status code whose values are not defined in this class.
     */
    int EStatus;

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getExamAttemptSectionId() {
        return ExamAttemptSectionId;
    }

    public void setExamAttemptSectionId(int examAttemptSectionId) {
        ExamAttemptSectionId = examAttemptSectionId;
    }

    public int getExamAttemptId() {
        return ExamAttemptId;
    }

    public void setExamAttemptId(int examAttemptId) {
        ExamAttemptId = examAttemptId;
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

    public int getTimeTakenInSeconds() {
        return TimeTakenInSeconds;
    }

    public void setTimeTakenInSeconds(int timeTakenInSeconds) {
        TimeTakenInSeconds = timeTakenInSeconds;
    }

    public String getMarksObtained() {
        return MarksObtained;
    }

    public void setMarksObtained(String marksObtained) {
        MarksObtained = marksObtained;
    }

    public int getEStatus() {
        return EStatus;
    }

    public void setEStatus(int eStatus) {
        EStatus = eStatus;
    }
}
