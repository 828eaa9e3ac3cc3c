/*
 * Holds one flat record of activation, product, serial-key, device and user values as
 * package-private fields, with a getter and setter pair for every field. Nothing here computes,
 * validates or converts: a setter stores its argument as given, and the matching getter returns it
 * unchanged. No accessor reads or writes any field but its own, so calls may come in any order and
 * no value depends on another. No constructor is declared, so callers use the implicit no-argument
 * constructor and fill in only the fields they need.
 */
package com.lorrovo.shirsat.Models;

/**
 * The fields have no access modifier, so code in the same package can read or assign them directly
 * without the accessors, and both routes reach the same storage. No equals, hashCode or toString
 * is declared, so two instances holding identical values are unequal under equals and print in the
 * default Object form. Nothing is synchronized, so an instance shared across threads needs
 * coordination outside this class.
 */
public class ProductActivationDao {
	/**
	 * Every int field from here through Status starts at 0 until its setter runs, so a reader
	 * cannot tell an unset value from a stored 0. No field records whether its setter was ever
	 * called.
	 */
	int SerialKeyDocumentWatermark;
	int SerialKeyStudentUnblockCountConsumed;
	int SerialKeyStudentUnblockCount;
	int SerialKeyWithinDeviceCount;
	int IsRestreamingAllowed;
	int RestreamProductId;
	int SerialKeyConfStyle;
	/**
	 * A plain int with no range check, so any value can be stored, negatives included. It is not
	 * derived from ValidTo, SerialKeyValidTill or any other date field here.
	 */
	int IsExpired;
	int SerialKeyIsLiveClassIncluded;
	int ProductIsLiveClassIncluded;
	int ModuleS3Version;
	int ModuleS3VersionExisting;
	int ProductS3VersionExisting;
	int ProductS3Version;
	int SerialKeyWaterMarkRequired;
	int SerialKeyWaterMarkText;
	int SerialKeyGenById;
	int SerialKeyUserId;
	int SerialKeyIsFranchisee;
	int ActivationEKeyStatus;
	/**
	 * ActivationTenantId is an int, while TenantId, ProductTenantId and SerialKeyTenantId are
	 * longs. The four are separate fields, and nothing here copies or compares one against
	 * another.
	 */
	int ActivationTenantId;
	int ActivationIsActive;
	int ProductHasTranscript;
	int ProductAllowSecondScreen;
	int ProductAllowedDevices;
	int ProductIsActive;
	int SerialKeyEStatus;
	int SerialKeyGenType;
	int SerialKeyAccessStatus;
	int AllowSecondScreen;
	int SerialKeyAnalyticsRequired;
	int SerialKeyEDeviceLockingType;
	int SerialKeySwitichingDevice;
	int SerialKeyEWatchTimeType;
	int SerialKeyEScreenResolution;
	int SerialKeySwitchCount;
	int SerialKeyIsActive;
	int ActivationPublisherId;
	/**
	 * Id is an int and ActivationId and ActivationLogId are longs, and each is stored on its own.
	 * Setting one leaves the others at whatever they last held.
	 */
	int Id;
	int SerialKeyEValidityType;
	int Status;
	/**
	 * Every long field from here through UserId starts at 0L. An int argument widens into these
	 * setters with no cast, so a value such as 7 is stored as 7L without loss.
	 */
	long ActivationLogId;
	long ActivationUserId;
	long ActivationProductId;
	long ActivationInsertUserId;
	long ActivationUpdateUserId;
	long TenantId;
	long Code;
	long SerialKeyId;
	long SerialKeyTenantId;
	long ActivationId;
	long ValidityInDays;
	long Opens;
	long SerialKeyEValidity;
	long SerialKeyProductId;
	long SerialKeyActivatedBy;
	long ActivationSerialKeyId;
	long SerialKeyEOpCode;
	long SerialKeyEOpens;
	long SerialKeyTotalAllowedDuration;
	long ProductTenantId;
	long ProductUserId;
	long ProductTotalAllowedDuration;
	long ProductEOpens;
	long ProductEValidity;
	long ProductId;
	long ProductOpens;
	long ProductValidityInDays;
	long UserId;
	/**
	 * Every String field from here to the end starts as null, and its getter returns null until
	 * its setter runs. Callers must null-check a result before calling methods on it.
	 */
	String SystemInfo;
	String WatchTime;
	/**
	 * ValidFrom and ValidTo are kept as text with no parsing, so any format the caller supplies is
	 * stored as is. Comparing them as Strings orders by character, not by time, unless the caller
	 * parses them first.
	 */
	String ValidFrom;
	String ValidTo;
	/**
	 * Three independent device-count fields exist: AllowedDevices and SerialKeyAllowedDevices are
	 * Strings, and ProductAllowedDevices is an int. Nothing keeps them consistent, so each must be
	 * set separately.
	 */
	String AllowedDevices;
	String MachineCode;
	String ActivationInsertDate;
	String ActivationUpdateDate;
	String UpdateFrequencyInDays;
	String ProductName;
	String ProductTitle;
	String ProductShortDescription;
	String ProductLongDescription;
	String ProductSortOrder;
	String ProductImageUrl;
	String ProductWatchTime;
	String ProductEWatchTime;
	String ProductUpdateFrequencyInDays;
	String ProductContactName;
	String ProductContactDescription;
	String ContactEmail;
	String ContactMobile;
	String ProductSupportInfo;
	String ProductCreditRequired;
	String ProductSize;
	String ProductTotalDuration;
	String ProductUrlSlug;
	String SerialKeySerial;
	String SerialKeyEPlayerEdition;
	String SerialKeyDeviceId;
	String SerialKeyDeviceType;
	String SerialKeyLastLogin;
	String SerialKeyMachineCode;
	String SerialKeySysInfo;
	String SerialKeyValidTill;
	/**
	 * SerialKeyIsTrial and SerialKeyIsLocked are Strings, unlike the int flags such as
	 * SerialKeyIsActive. Tests on them need String comparison, and they may be null.
	 */
	String SerialKeyIsTrial;
	String SerialKeyIsLocked;
	String UserDisplayName;
	String SerialKeyUsbKey;
	String DeviceId;
	String DeviceType;
	String DeviceKey;
	String ProductS3FilePath;
	String ModuleS3FilePath;
	String UserMobilePhoneNumber;
	String ProductDownloadUrl;
	String ProductAmsServerUrl;
	String SerialKeyAllowedDevices;
	String SerialKeyEWatchTime;
	/**
	 * As with every getter in this class, the stored field is returned directly, with no copy,
	 * default or conversion. A String getter returns the same reference its setter received.
	 */
	public int getSerialKeyDocumentWatermark() {
		return this.SerialKeyDocumentWatermark;
	}

	/**
	 * As with every setter in this class, the field is overwritten unconditionally, with no range,
	 * null or duplicate check. The last call wins: setting 3 and then 5 leaves 5.
	 */
	public void setSerialKeyDocumentWatermark(int SerialKeyDocumentWatermark) {
		this.SerialKeyDocumentWatermark = SerialKeyDocumentWatermark;
	}
	public int getSerialKeyStudentUnblockCountConsumed() {
		return this.SerialKeyStudentUnblockCountConsumed;
	}

	public void setSerialKeyStudentUnblockCountConsumed(int SerialKeyStudentUnblockCountConsumed) {
		this.SerialKeyStudentUnblockCountConsumed = SerialKeyStudentUnblockCountConsumed;
	}
	public int getSerialKeyStudentUnblockCount() {
		return this.SerialKeyStudentUnblockCount;
	}

	public void setSerialKeyStudentUnblockCount(int SerialKeyStudentUnblockCount) {
		this.SerialKeyStudentUnblockCount = SerialKeyStudentUnblockCount;
	}
	public int getSerialKeyWithinDeviceCount() {
		return this.SerialKeyWithinDeviceCount;
	}

	public void setSerialKeyWithinDeviceCount(int SerialKeyWithinDeviceCount) {
		this.SerialKeyWithinDeviceCount = SerialKeyWithinDeviceCount;
	}
	public int getIsRestreamingAllowed() {
		return this.IsRestreamingAllowed;
	}

	public void setIsRestreamingAllowed(int IsRestreamingAllowed) {
		this.IsRestreamingAllowed = IsRestreamingAllowed;
	}
	/**
	 * RestreamProductId is an int, while ProductId, SerialKeyProductId and ActivationProductId are
	 * longs, so a product id above 2147483647 cannot be held here without a narrowing cast.
	 */
	public int getRestreamProductId() {
		return this.RestreamProductId;
	}

	public void setRestreamProductId(int RestreamProductId) {
		this.RestreamProductId = RestreamProductId;
	}
	public String getProductDownloadUrl() {
		return this.ProductDownloadUrl;
	}

	public void setProductDownloadUrl(String ProductDownloadUrl) {
		this.ProductDownloadUrl = ProductDownloadUrl;
	}
	public int getSerialKeyConfStyle() {
		return this.SerialKeyConfStyle;
	}

	public void setSerialKeyConfStyle(int SerialKeyConfStyle) {
		this.SerialKeyConfStyle = SerialKeyConfStyle;
	}
	/**
	 * Returns only what setIsExpired last stored. Nothing in this class recomputes it when the
	 * validity or date fields change.
	 */
	public int getIsExpired() {
		return this.IsExpired;
	}

	public void setIsExpired(int IsExpired) {
		this.IsExpired = IsExpired;
	}
	public int getSerialKeyIsLiveClassIncluded() {
		return this.SerialKeyIsLiveClassIncluded;
	}

	public void setSerialKeyIsLiveClassIncluded(int SerialKeyIsLiveClassIncluded) {
		this.SerialKeyIsLiveClassIncluded = SerialKeyIsLiveClassIncluded;
	}
	public String getProductAmsServerUrl() {
		return this.ProductAmsServerUrl;
	}

	public void setProductAmsServerUrl(String ProductAmsServerUrl) {
		this.ProductAmsServerUrl = ProductAmsServerUrl;
	}
	public int getProductIsLiveClassIncluded() {
		return this.ProductIsLiveClassIncluded;
	}

	public void setProductIsLiveClassIncluded(int ProductIsLiveClassIncluded) {
		this.ProductIsLiveClassIncluded = ProductIsLiveClassIncluded;
	}
	public String getModuleS3FilePath() {
		return this.ModuleS3FilePath;
	}

	public void setModuleS3FilePath(String ModuleS3FilePath) {
		this.ModuleS3FilePath = ModuleS3FilePath;
	}
	/**
	 * ModuleS3Version and ModuleS3VersionExisting are separate ints, and no method here compares
	 * them. A caller that needs to know whether they differ must read both and compare them
	 * itself.
	 */
	public int getModuleS3Version() {
		return this.ModuleS3Version;
	}

	public void setModuleS3Version(int ModuleS3Version) {
		this.ModuleS3Version = ModuleS3Version;
	}
	public int getModuleS3VersionExisting() {
		return this.ModuleS3VersionExisting;
	}

	public void setModuleS3VersionExisting(int ModuleS3VersionExisting) {
		this.ModuleS3VersionExisting = ModuleS3VersionExisting;
	}
	/**
	 * ProductS3VersionExisting and ProductS3Version mirror the module pair above as independent
	 * ints. Setting one never updates the other.
	 */
	public int getProductS3VersionExisting() {
		return this.ProductS3VersionExisting;
	}

	public void setProductS3VersionExisting(int ProductS3VersionExisting) {
		this.ProductS3VersionExisting = ProductS3VersionExisting;
	}
	public String getProductS3FilePath() {
		return this.ProductS3FilePath;
	}

	public void setProductS3FilePath(String ProductS3FilePath) {
		this.ProductS3FilePath = ProductS3FilePath;
	}
	public int getProductS3Version() {
		return this.ProductS3Version;
	}

	public void setProductS3Version(int ProductS3Version) {
		this.ProductS3Version = ProductS3Version;
	}
	public int getSerialKeyWaterMarkRequired() {
		return this.SerialKeyWaterMarkRequired;
	}

	public void setSerialKeyWaterMarkRequired(int SerialKeyWaterMarkRequired) {
		this.SerialKeyWaterMarkRequired = SerialKeyWaterMarkRequired;
	}
	public int getSerialKeyWaterMarkText() {
		return this.SerialKeyWaterMarkText;
	}

	public void setSerialKeyWaterMarkText(int SerialKeyWaterMarkText) {
		this.SerialKeyWaterMarkText = SerialKeyWaterMarkText;
	}
	public String getUserMobilePhoneNumber() {
		return this.UserMobilePhoneNumber;
	}

	public void setUserMobilePhoneNumber(String UserMobilePhoneNumber) {
		this.UserMobilePhoneNumber = UserMobilePhoneNumber;
	}
	public String getUserDisplayName() {
		return this.UserDisplayName;
	}

	public void setUserDisplayName(String UserDisplayName) {
		this.UserDisplayName = UserDisplayName;
	}
	public String getDeviceKey() {
		return this.DeviceKey;
	}

	public void setDeviceKey(String DeviceKey) {
		this.DeviceKey = DeviceKey;
	}
	/**
	 * Id is the only unprefixed int identifier. It is unrelated to ActivationId in storage, even
	 * if a caller fills both from the same source.
	 */
	public int getId() {
		return this.Id;
	}

	public void setId(int Id) {
		this.Id = Id;
	}
	public long getActivationLogId() {
		return this.ActivationLogId;
	}

	public void setActivationLogId(long ActivationLogId) {
		this.ActivationLogId = ActivationLogId;
	}
	public String getSystemInfo() {
		return this.SystemInfo;
	}

	public void setSystemInfo(String SystemInfo) {
		this.SystemInfo = SystemInfo;
	}
	/**
	 * Status is a bare int with no allowed set of values enforced here. SerialKeyEStatus,
	 * SerialKeyAccessStatus and ActivationEKeyStatus are separate fields with their own setters.
	 */
	public int getStatus() {
		return this.Status;
	}

	public void setStatus(int Status) {
		this.Status = Status;
	}
	public long getActivationId() {
		return this.ActivationId;
	}

	public void setActivationId(long ActivationId) {
		this.ActivationId = ActivationId;
	}
	/**
	 * TenantId is a long, so an int tenant value such as ActivationTenantId can be passed here
	 * directly by widening, while the reverse needs a cast.
	 */
	public long getTenantId() {
		return this.TenantId;
	}

	public void setTenantId(long TenantId) {
		this.TenantId = TenantId;
	}
	/**
	 * ProductId, ActivationProductId and SerialKeyProductId all start at 0L. A result of 0 here
	 * means either never set or set to 0; the class cannot distinguish them.
	 */
	public long getProductId() {
		return this.ProductId;
	}

	public void setProductId(long ProductId) {
		this.ProductId = ProductId;
	}
	/**
	 * UserId, ActivationUserId, ProductUserId and SerialKeyUserId are four distinct fields, and
	 * only SerialKeyUserId is an int.
	 */
	public long getUserId() {
		return this.UserId;
	}

	public void setUserId(long UserId) {
		this.UserId = UserId;
	}
	public String getDeviceId() {
		return this.DeviceId;
	}

	public void setDeviceId(String DeviceId) {
		this.DeviceId = DeviceId;
	}
	public String getDeviceType() {
		return this.DeviceType;
	}

	public void setDeviceType(String DeviceType) {
		this.DeviceType = DeviceType;
	}
	public String getValidFrom() {
		return this.ValidFrom;
	}

	public void setValidFrom(String ValidFrom) {
		this.ValidFrom = ValidFrom;
	}
	public String getValidTo() {
		return this.ValidTo;
	}

	public void setValidTo(String ValidTo) {
		this.ValidTo = ValidTo;
	}
	public long getSerialKeyId() {
		return this.SerialKeyId;
	}

	public void setSerialKeyId(long SerialKeyId) {
		this.SerialKeyId = SerialKeyId;
	}
	public String getAllowedDevices() {
		return this.AllowedDevices;
	}

	public void setAllowedDevices(String AllowedDevices) {
		this.AllowedDevices = AllowedDevices;
	}
	/**
	 * MachineCode and SerialKeyMachineCode are both Strings kept apart. Setting one never fills
	 * the other.
	 */
	public String getMachineCode() {
		return this.MachineCode;
	}

	public void setMachineCode(String MachineCode) {
		this.MachineCode = MachineCode;
	}
	/**
	 * Code is a long with no checks on sign or range, so any long, including negatives, is stored
	 * as given.
	 */
	public long getCode() {
		return this.Code;
	}

	public void setCode(long Code) {
		this.Code = Code;
	}
	public long getActivationSerialKeyId() {
		return this.ActivationSerialKeyId;
	}

	public void setActivationSerialKeyId(long ActivationSerialKeyId) {
		this.ActivationSerialKeyId = ActivationSerialKeyId;
	}
	public long getActivationUserId() {
		return this.ActivationUserId;
	}

	public void setActivationUserId(long ActivationUserId) {
		this.ActivationUserId = ActivationUserId;
	}
	public long getActivationProductId() {
		return this.ActivationProductId;
	}

	public void setActivationProductId(long ActivationProductId) {
		this.ActivationProductId = ActivationProductId;
	}
	public int getActivationEKeyStatus() {
		return this.ActivationEKeyStatus;
	}

	public void setActivationEKeyStatus(int ActivationEKeyStatus) {
		this.ActivationEKeyStatus = ActivationEKeyStatus;
	}
	public int getActivationPublisherId() {
		return this.ActivationPublisherId;
	}

	public void setActivationPublisherId(int ActivationPublisherId) {
		this.ActivationPublisherId = ActivationPublisherId;
	}
	/**
	 * The setter takes an int, so a long tenant id must be cast by the caller. A cast of
	 * 2147483648L yields -2147483648, because Java narrowing keeps only the low 32 bits.
	 */
	public int getActivationTenantId() {
		return this.ActivationTenantId;
	}

	public void setActivationTenantId(int ActivationTenantId) {
		this.ActivationTenantId = ActivationTenantId;
	}
	/**
	 * The insert and update dates are Strings stored verbatim, and no timestamp is filled in
	 * automatically on any set call.
	 */
	public String getActivationInsertDate() {
		return this.ActivationInsertDate;
	}

	public void setActivationInsertDate(String ActivationInsertDate) {
		this.ActivationInsertDate = ActivationInsertDate;
	}
	public long getActivationInsertUserId() {
		return this.ActivationInsertUserId;
	}

	public void setActivationInsertUserId(long ActivationInsertUserId) {
		this.ActivationInsertUserId = ActivationInsertUserId;
	}
	public String getActivationUpdateDate() {
		return this.ActivationUpdateDate;
	}

	public void setActivationUpdateDate(String ActivationUpdateDate) {
		this.ActivationUpdateDate = ActivationUpdateDate;
	}
	public long getActivationUpdateUserId() {
		return this.ActivationUpdateUserId;
	}

	public void setActivationUpdateUserId(long ActivationUpdateUserId) {
		this.ActivationUpdateUserId = ActivationUpdateUserId;
	}
	public int getActivationIsActive() {
		return this.ActivationIsActive;
	}

	public void setActivationIsActive(int ActivationIsActive) {
		this.ActivationIsActive = ActivationIsActive;
	}
	public String getProductName() {
		return this.ProductName;
	}

	public void setProductName(String ProductName) {
		this.ProductName = ProductName;
	}
	public String getProductTitle() {
		return this.ProductTitle;
	}

	public void setProductTitle(String ProductTitle) {
		this.ProductTitle = ProductTitle;
	}
	public String getProductShortDescription() {
		return this.ProductShortDescription;
	}

	public void setProductShortDescription(String ProductShortDescription) {
		this.ProductShortDescription = ProductShortDescription;
	}
	public String getProductLongDescription() {
		return this.ProductLongDescription;
	}

	public void setProductLongDescription(String ProductLongDescription) {
		this.ProductLongDescription = ProductLongDescription;
	}
	public String getProductSortOrder() {
		return this.ProductSortOrder;
	}

	public void setProductSortOrder(String ProductSortOrder) {
		this.ProductSortOrder = ProductSortOrder;
	}
	public String getProductImageUrl() {
		return this.ProductImageUrl;
	}

	public void setProductImageUrl(String ProductImageUrl) {
		this.ProductImageUrl = ProductImageUrl;
	}
	public int getProductHasTranscript() {
		return this.ProductHasTranscript;
	}

	public void setProductHasTranscript(int ProductHasTranscript) {
		this.ProductHasTranscript = ProductHasTranscript;
	}
	public long getProductUserId() {
		return this.ProductUserId;
	}

	public void setProductUserId(long ProductUserId) {
		this.ProductUserId = ProductUserId;
	}
	public long getProductOpens() {
		return this.ProductOpens;
	}

	public void setProductOpens(long ProductOpens) {
		this.ProductOpens = ProductOpens;
	}
	public String getProductWatchTime() {
		return this.ProductWatchTime;
	}

	public void setProductWatchTime(String ProductWatchTime) {
		this.ProductWatchTime = ProductWatchTime;
	}
	/**
	 * ProductValidityInDays is a long, while ProductUpdateFrequencyInDays and
	 * UpdateFrequencyInDays are Strings, so arithmetic on the frequency needs the caller to parse
	 * it first; this class does no parsing.
	 */
	public long getProductValidityInDays() {
		return this.ProductValidityInDays;
	}

	public void setProductValidityInDays(long ProductValidityInDays) {
		this.ProductValidityInDays = ProductValidityInDays;
	}
	public String getProductEWatchTime() {
		return this.ProductEWatchTime;
	}

	public void setProductEWatchTime(String ProductEWatchTime) {
		this.ProductEWatchTime = ProductEWatchTime;
	}
	public long getProductEOpens() {
		return this.ProductEOpens;
	}

	public void setProductEOpens(long ProductEOpens) {
		this.ProductEOpens = ProductEOpens;
	}
	public long getProductEValidity() {
		return this.ProductEValidity;
	}

	public void setProductEValidity(long ProductEValidity) {
		this.ProductEValidity = ProductEValidity;
	}
	public String getProductUpdateFrequencyInDays() {
		return this.ProductUpdateFrequencyInDays;
	}

	public void setProductUpdateFrequencyInDays(String ProductUpdateFrequencyInDays) {
		this.ProductUpdateFrequencyInDays = ProductUpdateFrequencyInDays;
	}
	public int getProductAllowSecondScreen() {
		return this.ProductAllowSecondScreen;
	}

	public void setProductAllowSecondScreen(int ProductAllowSecondScreen) {
		this.ProductAllowSecondScreen = ProductAllowSecondScreen;
	}
	public String getProductContactName() {
		return this.ProductContactName;
	}

	public void setProductContactName(String ProductContactName) {
		this.ProductContactName = ProductContactName;
	}
	public String getProductContactDescription() {
		return this.ProductContactDescription;
	}

	public void setProductContactDescription(String ProductContactDescription) {
		this.ProductContactDescription = ProductContactDescription;
	}
	public String getContactEmail() {
		return this.ContactEmail;
	}

	public void setContactEmail(String ContactEmail) {
		this.ContactEmail = ContactEmail;
	}
	public String getContactMobile() {
		return this.ContactMobile;
	}

	public void setContactMobile(String ContactMobile) {
		this.ContactMobile = ContactMobile;
	}
	public String getProductSupportInfo() {
		return this.ProductSupportInfo;
	}

	public void setProductSupportInfo(String ProductSupportInfo) {
		this.ProductSupportInfo = ProductSupportInfo;
	}
	/**
	 * ProductTotalAllowedDuration is a long, but ProductTotalDuration is a String. The two are
	 * unrelated in storage and never derived from each other.
	 */
	public long getProductTotalAllowedDuration() {
		return this.ProductTotalAllowedDuration;
	}

	public void setProductTotalAllowedDuration(long ProductTotalAllowedDuration) {
		this.ProductTotalAllowedDuration = ProductTotalAllowedDuration;
	}
	/**
	 * Unlike AllowedDevices and SerialKeyAllowedDevices, this one is an int, so it can be compared
	 * numerically without parsing.
	 */
	public int getProductAllowedDevices() {
		return this.ProductAllowedDevices;
	}

	public void setProductAllowedDevices(int ProductAllowedDevices) {
		this.ProductAllowedDevices = ProductAllowedDevices;
	}
	public String getProductCreditRequired() {
		return this.ProductCreditRequired;
	}

	public void setProductCreditRequired(String ProductCreditRequired) {
		this.ProductCreditRequired = ProductCreditRequired;
	}
	public String getProductSize() {
		return this.ProductSize;
	}

	public void setProductSize(String ProductSize) {
		this.ProductSize = ProductSize;
	}
	public String getProductTotalDuration() {
		return this.ProductTotalDuration;
	}

	public void setProductTotalDuration(String ProductTotalDuration) {
		this.ProductTotalDuration = ProductTotalDuration;
	}
	public String getProductUrlSlug() {
		return this.ProductUrlSlug;
	}

	public void setProductUrlSlug(String ProductUrlSlug) {
		this.ProductUrlSlug = ProductUrlSlug;
	}
	public int getProductIsActive() {
		return this.ProductIsActive;
	}

	public void setProductIsActive(int ProductIsActive) {
		this.ProductIsActive = ProductIsActive;
	}
	public long getProductTenantId() {
		return this.ProductTenantId;
	}

	public void setProductTenantId(long ProductTenantId) {
		this.ProductTenantId = ProductTenantId;
	}
	public long getSerialKeyProductId() {
		return this.SerialKeyProductId;
	}

	public void setSerialKeyProductId(long SerialKeyProductId) {
		this.SerialKeyProductId = SerialKeyProductId;
	}
	public String getSerialKeySerial() {
		return this.SerialKeySerial;
	}

	public void setSerialKeySerial(String SerialKeySerial) {
		this.SerialKeySerial = SerialKeySerial;
	}
	public long getSerialKeyEValidity() {
		return this.SerialKeyEValidity;
	}

	public void setSerialKeyEValidity(long SerialKeyEValidity) {
		this.SerialKeyEValidity = SerialKeyEValidity;
	}
	public String getUpdateFrequencyInDays() {
		return this.UpdateFrequencyInDays;
	}

	public void setUpdateFrequencyInDays(String UpdateFrequencyInDays) {
		this.UpdateFrequencyInDays = UpdateFrequencyInDays;
	}
	/**
	 * AllowSecondScreen and ProductAllowSecondScreen are separate ints. Reading one never reflects
	 * a value written to the other.
	 */
	public int getAllowSecondScreen() {
		return this.AllowSecondScreen;
	}

	public void setAllowSecondScreen(int AllowSecondScreen) {
		this.AllowSecondScreen = AllowSecondScreen;
	}
	public int getSerialKeyEStatus() {
		return this.SerialKeyEStatus;
	}

	public void setSerialKeyEStatus(int SerialKeyEStatus) {
		this.SerialKeyEStatus = SerialKeyEStatus;
	}
	public int getSerialKeyGenType() {
		return this.SerialKeyGenType;
	}

	public void setSerialKeyGenType(int SerialKeyGenType) {
		this.SerialKeyGenType = SerialKeyGenType;
	}
	public int getSerialKeyGenById() {
		return this.SerialKeyGenById;
	}

	public void setSerialKeyGenById(int SerialKeyGenById) {
		this.SerialKeyGenById = SerialKeyGenById;
	}
	public int getSerialKeyAccessStatus() {
		return this.SerialKeyAccessStatus;
	}

	public void setSerialKeyAccessStatus(int SerialKeyAccessStatus) {
		this.SerialKeyAccessStatus = SerialKeyAccessStatus;
	}
	public long getSerialKeyTotalAllowedDuration() {
		return this.SerialKeyTotalAllowedDuration;
	}

	public void setSerialKeyTotalAllowedDuration(long SerialKeyTotalAllowedDuration) {
		this.SerialKeyTotalAllowedDuration = SerialKeyTotalAllowedDuration;
	}
	public String getSerialKeyAllowedDevices() {
		return this.SerialKeyAllowedDevices;
	}

	public void setSerialKeyAllowedDevices(String SerialKeyAllowedDevices) {
		this.SerialKeyAllowedDevices = SerialKeyAllowedDevices;
	}
	public int getSerialKeyIsFranchisee() {
		return this.SerialKeyIsFranchisee;
	}

	public void setSerialKeyIsFranchisee(int SerialKeyIsFranchisee) {
		this.SerialKeyIsFranchisee = SerialKeyIsFranchisee;
	}
	public String getSerialKeyEPlayerEdition() {
		return this.SerialKeyEPlayerEdition;
	}

	public void setSerialKeyEPlayerEdition(String SerialKeyEPlayerEdition) {
		this.SerialKeyEPlayerEdition = SerialKeyEPlayerEdition;
	}
	public long getSerialKeyActivatedBy() {
		return this.SerialKeyActivatedBy;
	}

	public void setSerialKeyActivatedBy(long SerialKeyActivatedBy) {
		this.SerialKeyActivatedBy = SerialKeyActivatedBy;
	}
	public String getSerialKeyDeviceId() {
		return this.SerialKeyDeviceId;
	}

	public void setSerialKeyDeviceId(String SerialKeyDeviceId) {
		this.SerialKeyDeviceId = SerialKeyDeviceId;
	}
	public String getSerialKeyDeviceType() {
		return this.SerialKeyDeviceType;
	}

	public void setSerialKeyDeviceType(String SerialKeyDeviceType) {
		this.SerialKeyDeviceType = SerialKeyDeviceType;
	}
	public String getSerialKeyLastLogin() {
		return this.SerialKeyLastLogin;
	}

	public void setSerialKeyLastLogin(String SerialKeyLastLogin) {
		this.SerialKeyLastLogin = SerialKeyLastLogin;
	}
	public String getSerialKeyMachineCode() {
		return this.SerialKeyMachineCode;
	}

	public void setSerialKeyMachineCode(String SerialKeyMachineCode) {
		this.SerialKeyMachineCode = SerialKeyMachineCode;
	}
	public String getSerialKeySysInfo() {
		return this.SerialKeySysInfo;
	}

	public void setSerialKeySysInfo(String SerialKeySysInfo) {
		this.SerialKeySysInfo = SerialKeySysInfo;
	}
	public long getSerialKeyEOpCode() {
		return this.SerialKeyEOpCode;
	}

	public void setSerialKeyEOpCode(long SerialKeyEOpCode) {
		this.SerialKeyEOpCode = SerialKeyEOpCode;
	}
	public int getSerialKeyEValidityType() {
		return this.SerialKeyEValidityType;
	}

	public void setSerialKeyEValidityType(int SerialKeyEValidityType) {
		this.SerialKeyEValidityType = SerialKeyEValidityType;
	}
	public int getSerialKeyAnalyticsRequired() {
		return this.SerialKeyAnalyticsRequired;
	}

	public void setSerialKeyAnalyticsRequired(int SerialKeyAnalyticsRequired) {
		this.SerialKeyAnalyticsRequired = SerialKeyAnalyticsRequired;
	}
	public int getSerialKeyEDeviceLockingType() {
		return this.SerialKeyEDeviceLockingType;
	}

	public void setSerialKeyEDeviceLockingType(int SerialKeyEDeviceLockingType) {
		this.SerialKeyEDeviceLockingType = SerialKeyEDeviceLockingType;
	}
	public int getSerialKeySwitichingDevice() {
		return this.SerialKeySwitichingDevice;
	}

	public void setSerialKeySwitichingDevice(int SerialKeySwitichingDevice) {
		this.SerialKeySwitichingDevice = SerialKeySwitichingDevice;
	}
	/**
	 * SerialKeyValidTill is free text like ValidTo. Neither is checked against the current time
	 * here, and IsExpired is not updated from it.
	 */
	public String getSerialKeyValidTill() {
		return this.SerialKeyValidTill;
	}

	public void setSerialKeyValidTill(String SerialKeyValidTill) {
		this.SerialKeyValidTill = SerialKeyValidTill;
	}
	public int getSerialKeyEWatchTimeType() {
		return this.SerialKeyEWatchTimeType;
	}

	public void setSerialKeyEWatchTimeType(int SerialKeyEWatchTimeType) {
		this.SerialKeyEWatchTimeType = SerialKeyEWatchTimeType;
	}
	public int getSerialKeyEScreenResolution() {
		return this.SerialKeyEScreenResolution;
	}

	public void setSerialKeyEScreenResolution(int SerialKeyEScreenResolution) {
		this.SerialKeyEScreenResolution = SerialKeyEScreenResolution;
	}
	public String getSerialKeyIsTrial() {
		return this.SerialKeyIsTrial;
	}

	public void setSerialKeyIsTrial(String SerialKeyIsTrial) {
		this.SerialKeyIsTrial = SerialKeyIsTrial;
	}
	public String getSerialKeyIsLocked() {
		return this.SerialKeyIsLocked;
	}

	public void setSerialKeyIsLocked(String SerialKeyIsLocked) {
		this.SerialKeyIsLocked = SerialKeyIsLocked;
	}
	/**
	 * SerialKeySwitchCount and SerialKeySwitichingDevice are independent ints. No method
	 * increments the count or caps it against any other field.
	 */
	public int getSerialKeySwitchCount() {
		return this.SerialKeySwitchCount;
	}

	public void setSerialKeySwitchCount(int SerialKeySwitchCount) {
		this.SerialKeySwitchCount = SerialKeySwitchCount;
	}
	public String getSerialKeyUsbKey() {
		return this.SerialKeyUsbKey;
	}

	public void setSerialKeyUsbKey(String SerialKeyUsbKey) {
		this.SerialKeyUsbKey = SerialKeyUsbKey;
	}
	public int getSerialKeyIsActive() {
		return this.SerialKeyIsActive;
	}

	public void setSerialKeyIsActive(int SerialKeyIsActive) {
		this.SerialKeyIsActive = SerialKeyIsActive;
	}
	public long getSerialKeyTenantId() {
		return this.SerialKeyTenantId;
	}

	public void setSerialKeyTenantId(long SerialKeyTenantId) {
		this.SerialKeyTenantId = SerialKeyTenantId;
	}
	public int getSerialKeyUserId() {
		return this.SerialKeyUserId;
	}

	/**
	 * This setter takes an int, unlike the long UserId and ActivationUserId setters, so copying a
	 * long user id here requires an explicit cast that keeps only the low 32 bits.
	 */
	public void setSerialKeyUserId(int SerialKeyUserId) {
		this.SerialKeyUserId = SerialKeyUserId;
	}
	/**
	 * Opens, ProductOpens, ProductEOpens and SerialKeyEOpens are four separate longs. None is
	 * decremented or limited by any code in this class.
	 */
	public long getOpens() {
		return this.Opens;
	}

	public void setOpens(long Opens) {
		this.Opens = Opens;
	}
	/**
	 * WatchTime, ProductWatchTime, ProductEWatchTime and SerialKeyEWatchTime are all Strings, so
	 * no numeric limit is applied, and a caller doing time arithmetic must parse them.
	 */
	public String getWatchTime() {
		return this.WatchTime;
	}

	public void setWatchTime(String WatchTime) {
		this.WatchTime = WatchTime;
	}
	/**
	 * ValidityInDays is a long, while ValidFrom and ValidTo are Strings. Nothing here computes one
	 * from the others, so each must be set explicitly.
	 */
	public long getValidityInDays() {
		return this.ValidityInDays;
	}

	public void setValidityInDays(long ValidityInDays) {
		this.ValidityInDays = ValidityInDays;
	}
	public long getSerialKeyEOpens() {
		return this.SerialKeyEOpens;
	}

	public void setSerialKeyEOpens(long SerialKeyEOpens) {
		this.SerialKeyEOpens = SerialKeyEOpens;
	}
	public String getSerialKeyEWatchTime() {
		return this.SerialKeyEWatchTime;
	}

	public void setSerialKeyEWatchTime(String SerialKeyEWatchTime) {
		this.SerialKeyEWatchTime = SerialKeyEWatchTime;
	}

}
