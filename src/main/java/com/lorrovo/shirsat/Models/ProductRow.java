/*
 * Holds one product record as plain mutable state: identifiers, tenant and user keys, name and
 * author text, view, watch-time and validity figures, int flags and an encryption path. Only the
 * implicit no-argument constructor exists, so each field starts at Java's default (0 for numbers,
 * null for strings) until it is set. Most fields are public and also have public accessors, so
 * callers can write either way and reach the same field. No accessor validates, converts or copies
 * anything.
 */
package com.lorrovo.shirsat.Models;

public class ProductRow {
    /**
     * Id is a long here, while ResumeContent and Serial_key_item_dao keep their Id as int. Copying
     * this value into those classes needs a cast that keeps only the low 32 bits, so 3000000000
     * comes out as -1294967296.
     */
    public long Id;
    /**
     * The four audit fields are package-private, so code outside com.lorrovo.shirsat.Models
     * reaches them only through their accessors. Dates and user ids are kept as raw strings, with
     * no parsing or format check.
     */
    String InsertDate;
    String InsertUserId;
    String UpdateDate;
    String UpdateUserId;
    /**
     * TenantId, UserId and CustomerKey are int, unlike the long TenantId and UserId in the other
     * models of this package, so values above 2147483647 cannot be held here.
     */
    public int TenantId;
    public int UserId;
    public int CustomerKey;
    public long Code;
    public String Name;

    public String Description;
    /**
     * Views, WatchTime and ValidityInDays each sit beside an e-prefixed int field. The class keeps
     * no link between the two fields of a pair, so setting one leaves the other unchanged.
     * WatchTime is a String while eWatchTime is an int.
     */
    public int Views;
    public int eViews;
    public String WatchTime;
    public int eWatchTime;
    public int ValidityInDays;
    public int eValidity;
    public int UpdateFrequencyInDays;
    /**
     * AllowSecondScreen and IsActive are int rather than boolean, so any int is accepted and a
     * fresh object reads 0 for both.
     */
    public int AllowSecondScreen;
    public int IsActive;
    public String AuthorName;
    public String AuthorPhoto;
    public String AuthorDescription;
    public String SupportInfo;
    public String EncryptionPath;
    /**
     * ContentKey, VideoDuration and ProductItemId lack the public modifier that their neighbours
     * have, so code outside this package must use the accessors below.
     */
    long ContentKey;
    long VideoDuration;
    String ProductItemId;

    public String getProductItemId() {
        return ProductItemId;
    }

    public void setProductItemId(String productItemId) {
        ProductItemId = productItemId;
    }

    public long getContentKey() {
        return ContentKey;
    }

    public void setContentKey(long contentKey) {
        ContentKey = contentKey;
    }

    public long getVideoDuration() {
        return VideoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        VideoDuration = videoDuration;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getInsertDate() {
        return InsertDate;
    }

    public void setInsertDate(String insertDate) {
        InsertDate = insertDate;
    }

    public String getInsertUserId() {
        return InsertUserId;
    }

    public void setInsertUserId(String insertUserId) {
        InsertUserId = insertUserId;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String updateDate) {
        UpdateDate = updateDate;
    }

    public String getUpdateUserId() {
        return UpdateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        UpdateUserId = updateUserId;
    }

    public int getTenantId() {
        return TenantId;
    }

    public void setTenantId(int tenantId) {
        TenantId = tenantId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getCustomerKey() {
        return CustomerKey;
    }

    public void setCustomerKey(int customerKey) {
        CustomerKey = customerKey;
    }

    public long getCode() {
        return Code;
    }

    public void setCode(long code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getViews() {
        return Views;
    }

    public void setViews(int views) {
        Views = views;
    }

    /**
     * Accessors for the e-prefixed fields keep the lowercase e after get or set, so callers must
     * use names such as geteViews, not getEViews.
     */
    public int geteViews() {
        return eViews;
    }

    public void seteViews(int eViews) {
        this.eViews = eViews;
    }

    public String getWatchTime() {
        return WatchTime;
    }

    public void setWatchTime(String watchTime) {
        WatchTime = watchTime;
    }

    public int geteWatchTime() {
        return eWatchTime;
    }

    public void seteWatchTime(int eWatchTime) {
        this.eWatchTime = eWatchTime;
    }

    public int getValidityInDays() {
        return ValidityInDays;
    }

    public void setValidityInDays(int validityInDays) {
        ValidityInDays = validityInDays;
    }

    public int geteValidity() {
        return eValidity;
    }

    public void seteValidity(int eValidity) {
        this.eValidity = eValidity;
    }

    public int getUpdateFrequencyInDays() {
        return UpdateFrequencyInDays;
    }

    public void setUpdateFrequencyInDays(int updateFrequencyInDays) {
        UpdateFrequencyInDays = updateFrequencyInDays;
    }

    public int getAllowSecondScreen() {
        return AllowSecondScreen;
    }

    public void setAllowSecondScreen(int allowSecondScreen) {
        AllowSecondScreen = allowSecondScreen;
    }

    public int getIsActive() {
        return IsActive;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }

    public String getAuthorName() {
        return AuthorName;
    }

    public void setAuthorName(String authorName) {
        AuthorName = authorName;
    }

    public String getAuthorPhoto() {
        return AuthorPhoto;
    }

    public void setAuthorPhoto(String authorPhoto) {
        AuthorPhoto = authorPhoto;
    }

    public String getAuthorDescription() {
        return AuthorDescription;
    }

    public void setAuthorDescription(String authorDescription) {
        AuthorDescription = authorDescription;
    }

    public String getSupportInfo() {
        return SupportInfo;
    }

    public void setSupportInfo(String supportInfo) {
        SupportInfo = supportInfo;
    }

    public String getEncryptionPath() {
        return EncryptionPath;
    }

    public void setEncryptionPath(String encryptionPath) {
        EncryptionPath = encryptionPath;
    }
}
