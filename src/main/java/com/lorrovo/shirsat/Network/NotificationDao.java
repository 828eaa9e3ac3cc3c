/*
 * Holds one notification record as ten plain fields, each with a getter and a setter and no logic,
 * checks or copying. Every getter returns what its setter last stored, and a field never set keeps
 * the Java default: 0 for the ints and null for the strings.
 */
package com.lorrovo.shirsat.Network;

/**
 * One notification row of NewNotificationMaster, as the server sends it and the notifications list shows it.
 */
public class NotificationDao {
    /**
     * The fields have package access, so code in this package can read and write them directly,
     * past the accessors.
     */
    int IdNotification;
    int IdWeb;
    String NotificationData;
    String NotificationTitle;
    String ImageUrl;
    /**
     * Stored as an int, not a boolean; nothing here limits its range, so any value set is returned
     * as is.
     */
    int IsRead;
    String UserEmail;
    String UserGuid;
    String MessageGuid;
    String Custom1;

    public int getIdNotification() {
        return IdNotification;
    }

    public void setIdNotification(int idNotification) {
        IdNotification = idNotification;
    }

    public int getIdWeb() {
        return IdWeb;
    }

    public void setIdWeb(int idWeb) {
        IdWeb = idWeb;
    }

    public String getNotificationData() {
        return NotificationData;
    }

    public void setNotificationData(String notificationData) {
        NotificationData = notificationData;
    }

    public String getNotificationTitle() {
        return NotificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        NotificationTitle = notificationTitle;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public int getIsRead() {
        return IsRead;
    }

    public void setIsRead(int isRead) {
        IsRead = isRead;
    }

    public String getUserEmail() {
        return UserEmail;
    }

    public void setUserEmail(String userEmail) {
        UserEmail = userEmail;
    }

    public String getUserGuid() {
        return UserGuid;
    }

    public void setUserGuid(String userGuid) {
        UserGuid = userGuid;
    }

    public String getMessageGuid() {
        return MessageGuid;
    }

    public void setMessageGuid(String messageGuid) {
        MessageGuid = messageGuid;
    }

    public String getCustom1() {
        return Custom1;
    }

    public void setCustom1(String custom1) {
        Custom1 = custom1;
    }
}
