/*
 * Carries one flat, mutable user record: ids, names, email, verification and active flags, an
 * agreement value, a last sync time and a token. Each is read and written directly through its
 * getter and setter with no checks, and each starts at 0 or null.
 */
package com.lorrovo.shirsat.Models;

public class UserDao {
    int Id;
    long UserId;
    String Username;
    String DisplayName;
    String Email;
    /**
     * IsActive is a long here, unlike the int IsActive in the other models of this package, so
     * assigning it to one of those needs an explicit cast.
     */
    long IsActive;
    long User_Aggrement;
    /**
     * Verification flags are ints with no bound, and 0 is their value until set.
     */
    int EmailVerified;
    int MobilePhoneVerified;
    /**
     * LastSyncDate is a String, so comparing dates needs parsing by the caller, and an unset value
     * is null.
     */
    String LastSyncDate;
    String UserFCMToken;


    public String getUserFCMToken() {
        return UserFCMToken;
    }

    public void setUserFCMToken(String userFCMToken) {
        UserFCMToken = userFCMToken;
    }

    public String getLastSyncDate() {
        return LastSyncDate;
    }

    public void setLastSyncDate(String lastSyncDate) {
        LastSyncDate = lastSyncDate;
    }

    public int getMobilePhoneVerified() {
        return MobilePhoneVerified;
    }

    public void setMobilePhoneVerified(int mobilePhoneVerified) {
        MobilePhoneVerified = mobilePhoneVerified;
    }

    public int getEmailVerified() {
        return EmailVerified;
    }

    public void setEmailVerified(int emailVerified) {
        EmailVerified = emailVerified;
    }

    public long getUser_Aggrement() {
        return User_Aggrement;
    }

    public void setUser_Aggrement(long user_Aggrement) {
        User_Aggrement = user_Aggrement;
    }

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

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public long getIsActive() {
        return IsActive;
    }

    public void setIsActive(long isActive) {
        IsActive = isActive;
    }
}
