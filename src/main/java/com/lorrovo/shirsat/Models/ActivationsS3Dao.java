/*
 * Holds one record pairing a user id with the paths and version numbers of two stored files, one
 * for activations and one for device details; callers fill it through the setters and read it back
 * through the getters, with no logic in between.
 */
package com.lorrovo.shirsat.Models;

public class ActivationsS3Dao {

    /**
     * Fields have package access, so code in this package can read or write them directly without
     * going through the setters.
     */
    int Id ;
    long UserId ;
    String ActivationsFilePath ;
    String DeviceDetailsFilePath ;
    int ActivationsFileVersion ;
    int DeviceDetailsFileVersion ;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }


    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public String getActivationsFilePath() {
        return ActivationsFilePath;
    }

    public void setActivationsFilePath(String activationsFilePath) {
        ActivationsFilePath = activationsFilePath;
    }

    public String getDeviceDetailsFilePath() {
        return DeviceDetailsFilePath;
    }

    public void setDeviceDetailsFilePath(String deviceDetailsFilePath) {
        DeviceDetailsFilePath = deviceDetailsFilePath;
    }

    public int getActivationsFileVersion() {
        return ActivationsFileVersion;
    }

    public void setActivationsFileVersion(int activationsFileVersion) {
        ActivationsFileVersion = activationsFileVersion;
    }

    public int getDeviceDetailsFileVersion() {
        return DeviceDetailsFileVersion;
    }

    public void setDeviceDetailsFileVersion(int deviceDetailsFileVersion) {
        DeviceDetailsFileVersion = deviceDetailsFileVersion;
    }


}
