/*
 * Holds one item-activity record as plain mutable state: ids for content, product, customer, user
 * and tenant, file details, view and watch-duration figures, sync and audit stamps, and playback
 * details. Every field is package-private and has a getter and setter that read or write it
 * directly, with no validation, conversion or side effects. Other classes in this package can
 * therefore also bypass the accessors. There is no declared constructor, so a new instance starts
 * with every numeric field at 0 and every String at null, and setters may be called in any order.
 */
package com.lorrovo.shirsat.Models;

/**
 * Primitives cannot be null, so a numeric field that was never set reads back as 0 and cannot be
 * told apart from a stored 0; only the String fields show an unset value, as null.
 */
public class ItemActivitesDao {
   /**
    * Id is an int while the other identifiers are long, so a value above 2,147,483,647 cannot be
    * stored here unless the caller narrows it first.
    */
   int Id;
   long ContentKey;
   long ContentId;
   String EntityId;
   String Name;
   String SerialKey;
   String MIMEType;
   long Length;
   long Size;
   String Extension;
   long ProductId;
   String ProductName;
   String ProductItemId;
   long CustomerKey;
   long ProductCode;
   long UserId;
   long Views;
   /**
    * WatchDurationInSeconds and playbackspeed are doubles, so fractional values such as 12.5 are
    * kept as given, whereas Views and the other counters hold only whole numbers.
    */
   double WatchDurationInSeconds;
   long TenantId;
   long Sync;
   /**
    * SyncDate, InsertDate, UpdateDate, PlayedAt and the two DateTimeDetails fields are plain
    * Strings, so no date format is parsed or checked here; whatever text a setter receives is
    * returned unchanged by its getter.
    */
   String SyncDate;
   String InsertDate;
   long InsertUserId;
   String UpdateDate;
   long UpdateUserId;
   /**
    * IsActive is a long rather than a boolean; the class attaches no meaning to its values and
    * stores any number it is given.
    */
   long IsActive;
   long ActivationId;
   double playbackspeed;
   String LastAnalyticsId;
   String PlayedAt;
   String StartDateTimeDetails;
   String EndDateTimeDetails;
   /**
    * SerialKeyEWatchTimeType is stored exactly as given, with no check against any set of allowed
    * values.
    */
   int SerialKeyEWatchTimeType;

    public String getStartDateTimeDetails() {
        return StartDateTimeDetails;
    }

    public void setStartDateTimeDetails(String startDateTimeDetails) {
        StartDateTimeDetails = startDateTimeDetails;
    }

    public String getEndDateTimeDetails() {
        return EndDateTimeDetails;
    }

    public void setEndDateTimeDetails(String endDateTimeDetails) {
        EndDateTimeDetails = endDateTimeDetails;
    }

    public int getSerialKeyEWatchTimeType() {
        return SerialKeyEWatchTimeType;
    }

    public void setSerialKeyEWatchTimeType(int serialKeyEWatchTimeType) {
        SerialKeyEWatchTimeType = serialKeyEWatchTimeType;
    }

    public double getPlaybackspeed() {
        return playbackspeed;
    }

    /**
     * The parameter shadows the field, so the this qualifier is required; without it the
     * assignment would write the parameter to itself and leave the field unchanged.
     */
    public void setPlaybackspeed(double playbackspeed) {
        this.playbackspeed = playbackspeed;
    }

    public String getLastAnalyticsId() {
        return LastAnalyticsId;
    }

    public void setLastAnalyticsId(String lastAnalyticsId) {
        LastAnalyticsId = lastAnalyticsId;
    }

    public String getEntityId() {
        return EntityId;
    }

    public void setEntityId(String entityId) {
        EntityId = entityId;
    }

    public long getContentId() {
        return ContentId;
    }

    public void setContentId(long contentId) {
        ContentId = contentId;
    }

    public String getPlayedAt() {
        return PlayedAt;
    }

    public void setPlayedAt(String playedAt) {
        PlayedAt = playedAt;
    }

    public long getProductId() {
        return ProductId;
    }

    public void setProductId(long productId) {
        ProductId = productId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductItemId() {
        return ProductItemId;
    }

    public void setProductItemId(String productItemId) {
        ProductItemId = productItemId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMIMEType() {
        return MIMEType;
    }

    /**
     * The same shadowing applies here: dropping this would leave MIMEType null on a new instance
     * no matter what is passed.
     */
    public void setMIMEType(String MIMEType) {
        this.MIMEType = MIMEType;
    }

    public long getLength() {
        return Length;
    }

    public void setLength(long length) {
        Length = length;
    }

    public long getSize() {
        return Size;
    }

    public void setSize(long size) {
        Size = size;
    }

    public String getExtension() {
        return Extension;
    }

    public void setExtension(String extension) {
        Extension = extension;
    }

    public long getActivationId() {
        return ActivationId;
    }

    public void setActivationId(long activationId) {
        ActivationId = activationId;
    }

    public long getProductCode() {
        return ProductCode;
    }

    public void setProductCode(long productCode) {
        ProductCode = productCode;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public String getSerialKey() {
        return SerialKey;
    }

    public void setSerialKey(String serialKey) {
        SerialKey = serialKey;
    }

    public long getCustomerKey() {
        return CustomerKey;
    }

    public void setCustomerKey(long customerKey) {
        CustomerKey = customerKey;
    }

    public long getContentKey() {
        return ContentKey;
    }

    public void setContentKey(long contentKey) {
        ContentKey = contentKey;
    }

    public long getViews() {
        return Views;
    }

    public void setViews(long views) {
        Views = views;
    }

    public double getWatchDurationInSeconds() {
        return WatchDurationInSeconds;
    }

    public void setWatchDurationInSeconds(double watchDurationInSeconds) {
        WatchDurationInSeconds = watchDurationInSeconds;
    }

    public long getTenantId() {
        return TenantId;
    }

    public void setTenantId(long tenantId) {
        TenantId = tenantId;
    }

    public long getSync() {
        return Sync;
    }

    public void setSync(long sync) {
        Sync = sync;
    }

    public String getSyncDate() {
        return SyncDate;
    }

    public void setSyncDate(String syncDate) {
        SyncDate = syncDate;
    }

    public String getInsertDate() {
        return InsertDate;
    }

    public void setInsertDate(String insertDate) {
        InsertDate = insertDate;
    }

    public long getInsertUserId() {
        return InsertUserId;
    }

    public void setInsertUserId(long insertUserId) {
        InsertUserId = insertUserId;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String updateDate) {
        UpdateDate = updateDate;
    }

    public long getUpdateUserId() {
        return UpdateUserId;
    }

    public void setUpdateUserId(long updateUserId) {
        UpdateUserId = updateUserId;
    }

    public long getIsActive() {
        return IsActive;
    }

    /**
     * Like every setter in this class, this overwrites the previous value outright, and nothing
     * records which fields have been set.
     */
    public void setIsActive(long isActive) {
        IsActive = isActive;
    }
}
