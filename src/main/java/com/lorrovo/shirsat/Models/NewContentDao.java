/*
 * Holds the values of one content item as plain mutable fields, together with the state of its
 * download. It extends the library's DownloadItem, so an instance can be handed to code that
 * expects that type. Every method is a bare getter or setter: none reads or changes another field,
 * checks its input or copies it, so values come back exactly as they were stored, nulls included.
 * No call order is required, but fileSize reads -1 until something sets it, and every other field
 * starts at the Java default of 0, false or null.
 */
package com.lorrovo.shirsat.Models;

import ir.siaray.downloadmanagerplus.interfaces.DownloadListener;
import ir.siaray.downloadmanagerplus.model.DownloadItem;

/**
 * Most fields have no access modifier, so other classes in this package can read and write them
 * directly and skip the setters. Only fileSize, progress, listener and reasonMessage are private,
 * so only those are certain to be reached through their accessors. Nothing here is synchronized,
 * so a caller that touches one instance from more than one thread must arrange its own ordering.
 */
public class NewContentDao extends DownloadItem {

    /**
     * ContentId is a long, while ParentId, ModuleId and ModuleParentId below are ints. Copying an
     * id between these fields narrows or widens it, and a long above Integer.MAX_VALUE would not
     * survive a round trip through an int field.
     */
    long ContentId;
    /**
     * The Draft* fields mirror the published fields further down (MimeType, DurationInSeconds,
     * Length, Size, FileCheckSum, ContentUrl, the three fallbacks, StreamingUrl). Each pair is
     * stored on its own and is never derived from the other, so a caller that wants the draft
     * value must ask for it by name.
     */
    String DraftMimeType;
    int DraftDurationInSeconds;
    long DraftLength;
    long DraftSize;
    long DraftFileSize;
    String DraftFileCheckSum;
    String DraftContentUrl;
    String DraftFallbackUrl1;
    String DraftFallbackUrl2;
    String DraftFallbackUrl3;
    String DraftStreamingUrl;
    /**
     * Name and Title_Web are separate strings with separate accessors, and neither falls back to
     * the other when it is null.
     */
    String Name;
    int DurationInSeconds;
    /**
     * This is the only field given a starting value. A getFileSize() of -1 therefore means nothing
     * has called setFileSize yet, which lets a caller tell an unset size apart from a real size of
     * 0 bytes.
     */
    private long fileSize = -1;
    /**
     * This is private and reached only through getProgress/setProgress. It is a different field
     * from downloadProgressInt and downloadProgress, and setting one never updates the others.
     */
    private long progress;
    /**
     * FileSizeWeb, DraftFileSize, Size, DraftSize and the private fileSize are five independent
     * longs. For example, setSize(100) leaves getFileSize() at -1 and getFileSizeWeb() at 0.
     */
    long FileSizeWeb;
    String FileCheckSum;
    /**
     * The primary URL and the three numbered fallbacks are plain slots. Nothing here orders them
     * or picks one, so any rule for trying the next URL belongs to the caller.
     */
    String ContentUrl;
    String FallbackUrl1;
    String FallbackUrl2;
    String FallbackUrl3;
    String StreamingUrl;
    /**
     * The signed streaming URLs are kept apart from StreamingUrl and DraftStreamingUrl, and
     * setting one never changes its unsigned counterpart.
     */
    String SignedStreamingUrl;
    String SignedDraftStreamingUrl;
    String ShortDescription;
    String ImageUrl;
    String Extension;
    long ProductId;
    int ModuleId;
    long TenantId;
    /**
     * Yes/no style values such as IsActive, Released, IsDownloaded, IsSeen and IsComplementary are
     * stored as int, not boolean. The class accepts any int, so what each number means is decided
     * by whoever sets and reads it.
     */
    int IsActive;
    /**
     * Every date here is held as a String and is never parsed or checked, so the format is
     * whatever the caller stored.
     */
    String StartDate;
    String EndDate;
    int Released;
    String ReleasedDate;
    int Revision;
    int ParentId;
    int EContentType;
    String ContentKey;
    String UploadStartDate;
    String UploadEndDate;
    String MimeType;
    /**
     * Length, DraftLength and VideoLength are separate longs, and setting one leaves the other two
     * unchanged.
     */
    long Length;
    long Size;
    String ModuleName;
    String ProductName;
    String Title_Web;
    String WatchTime;
    int SupportsStandard;
    int SupportsWidescreen;
    int ExamAttemptCount;
    /**
     * ContentDownloadedPath is a String that is stored independently of IsDownloaded, so the two
     * can disagree unless the caller sets both.
     */
    String ContentDownloadedPath;
    int IsDownloaded;
    /**
     * downloadProgressInt (a long) and downloadProgress (a String) are two separate records of
     * download progress. No method converts one into the other, so a writer that wants both to
     * match has to set both.
     */
    long downloadProgressInt;
    String downloadProgress;
    String LongDescription;
    String ModuleTitle;
    /**
     * One declaration creates two String fields, and each has its own getter and setter further
     * down.
     */
    String ValidFrom, ValidTo;
    /**
     * The Module* identifiers repeat the widths of the item's own ids: ModuleProductId and
     * ModuleTenantId are long and ModuleParentId is int, so they can be copied to ProductId,
     * TenantId and ParentId without any conversion.
     */
    long ModuleProductId;
    int ModuleParentId;
    long ModuleTenantId;

    /**
     * This returns VideoLength, a field declared just below. Java lets methods use a field
     * declared later in the class, so the order of declarations has no effect here.
     */
    public long getVideoLength() {
        return VideoLength;
    }

    public void setVideoLength(long videoLength) {
        VideoLength = videoLength;
    }

    long VideoLength;


    /**
     * This is a long and is never computed here, so it holds whatever the caller last passed to
     * setDownloadedBytesPerSecond, or 0 if nothing was passed.
     */
    long downloadedBytesPerSecond ;

    /**
     * The eta is a plain long that this class never counts down. It keeps its last stored value
     * until it is set again.
     */
    long etaInMilliseconds ;


    int IsSeen;
    int IsComplementary;

    public int getIsComplementary() {
        return IsComplementary;
    }

    public void setIsComplementary(int isComplementary) {
        IsComplementary = isComplementary;
    }

    public String getModuleTitle() {
        return ModuleTitle;
    }

    public void setModuleTitle(String moduleTitle) {
        ModuleTitle = moduleTitle;
    }

    public String getModuleAuthorHandle() {
        return ModuleAuthorHandle;
    }

    public void setModuleAuthorHandle(String moduleAuthorHandle) {
        ModuleAuthorHandle = moduleAuthorHandle;
    }

    public long getModuleDurationInSeconds() {
        return ModuleDurationInSeconds;
    }

    public void setModuleDurationInSeconds(long moduleDurationInSeconds) {
        ModuleDurationInSeconds = moduleDurationInSeconds;
    }

    /**
     * These two Module* fields sit below the accessors that use them, which is legal because field
     * visibility does not depend on declaration order.
     */
    String ModuleAuthorHandle;
    long ModuleDurationInSeconds;

    /**
     * FileNameContent, FileKeyUrl and EncIV are three independent Strings with plain accessors.
     * None is derived from ContentUrl or ContentKey.
     */
    String FileNameContent;
    String FileKeyUrl;
    String EncIV;



    public String getFileNameContent() {
        return FileNameContent;
    }

    public void setFileNameContent(String fileNameContent) {
        FileNameContent = fileNameContent;
    }

    public String getTitle_Web() {
        return Title_Web;
    }


    public void setTitle_Web(String title_Web) {
        Title_Web = title_Web;
    }

    /**
     * This returns the private progress field, which starts at 0 unlike fileSize.
     */
    public long getProgress() {
        return progress;
    }

    /**
     * Any long is accepted, negatives included, with no clamping to a range.
     */
    public void setProgress(long progress) {
        this.progress = progress;
    }

    public String getFileKeyUrl() {
        return FileKeyUrl;
    }

    public void setFileKeyUrl(String fileKeyUrl) {
        FileKeyUrl = fileKeyUrl;
    }

    public String getEncIV() {
        return EncIV;
    }

    public void setEncIV(String encIV) {
        EncIV = encIV;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    /**
     * SortOrder is an int with the default 0. Items that never had a sort order set therefore
     * share the value 0 and cannot be told apart by this field alone.
     */
    int SortOrder;
    public String getSignedDraftStreamingUrl() {
        return SignedDraftStreamingUrl;
    }

    public void setSignedDraftStreamingUrl(String signedDraftStreamingUrl) {
        SignedDraftStreamingUrl = signedDraftStreamingUrl;
    }

    public String getSignedStreamingUrl() {
        return SignedStreamingUrl;
    }

    public void setSignedStreamingUrl(String signedStreamingUrl) {
        SignedStreamingUrl = signedStreamingUrl;
    }



    public long getModuleProductId() {
        return ModuleProductId;
    }

    public void setModuleProductId(long moduleProductId) {
        ModuleProductId = moduleProductId;
    }

    public long getModuleTenantId() {
        return ModuleTenantId;
    }

    public void setModuleTenantId(long moduleTenantId) {
        ModuleTenantId = moduleTenantId;
    }

    public int getModuleParentId() {
        return ModuleParentId;
    }

    public void setModuleParentId(int moduleParentId) {
        ModuleParentId = moduleParentId;
    }

    public int getModuleIsActive() {
        return ModuleIsActive;
    }

    public void setModuleIsActive(int moduleIsActive) {
        ModuleIsActive = moduleIsActive;
    }

    int ModuleIsActive;

    /**
     * This returns the last stored eta, or 0 if it was never set.
     */
    public long getEtaInMilliseconds() {
        return etaInMilliseconds;
    }

    public void setEtaInMilliseconds(long etaInMilliseconds) {
        this.etaInMilliseconds = etaInMilliseconds;
    }

    public long getDownloadedBytesPerSecond() {
        return downloadedBytesPerSecond;
    }

    public void setDownloadedBytesPerSecond(long downloadedBytesPerSecond) {
        this.downloadedBytesPerSecond = downloadedBytesPerSecond;
    }





    /**
     * This returns the numeric progress. It is unrelated to getProgress(), which reads the private
     * progress field.
     */
    public long getDownloadProgressInt() {
        return downloadProgressInt;
    }

    public void setDownloadProgressInt(long downloadProgressInt) {
        this.downloadProgressInt = downloadProgressInt;
    }

    /**
     * This returns the text form of progress exactly as it was stored, with no formatting applied.
     */
    public String getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(String downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    /**
     * ExamS3VersionDB and ExamS3Version are two separate ints. Nothing here compares them, so any
     * check of whether they match is done outside this class.
     */
    public int getExamS3VersionDB() {
        return ExamS3VersionDB;
    }

    public void setExamS3VersionDB(int examS3VersionDB) {
        ExamS3VersionDB = examS3VersionDB;
    }

    public String getExamS3FilePath() {
        return ExamS3FilePath;
    }

    public void setExamS3FilePath(String examS3FilePath) {
        ExamS3FilePath = examS3FilePath;
    }

    public int getExamS3Version() {
        return ExamS3Version;
    }

    public void setExamS3Version(int examS3Version) {
        ExamS3Version = examS3Version;
    }

    /**
     * Fields declared after their accessors: placement in the class does not affect their defaults
     * or their access.
     */
    int ExamS3VersionDB;
    String ExamS3FilePath;
    int ExamS3Version;

    public int getActivationDetailId() {
        return ActivationDetailId;
    }

    public void setActivationDetailId(int activationDetailId) {
        ActivationDetailId = activationDetailId;
    }

    int ActivationDetailId;

    public int getExamQuestionNavigation() {
        return ExamQuestionNavigation;
    }

    public void setExamQuestionNavigation(int examQuestionNavigation) {
        ExamQuestionNavigation = examQuestionNavigation;
    }

    public int getExamResultType() {
        return ExamResultType;
    }

    public void setExamResultType(int examResultType) {
        ExamResultType = examResultType;
    }

    public int getIsNegativeMarkingApplicable() {
        return IsNegativeMarkingApplicable;
    }

    public void setIsNegativeMarkingApplicable(int isNegativeMarkingApplicable) {
        IsNegativeMarkingApplicable = isNegativeMarkingApplicable;
    }

    /**
     * A single declaration creates three package-visible int fields, each with its own getter and
     * setter above.
     */
    int  ExamQuestionNavigation,ExamResultType,IsNegativeMarkingApplicable;


    public int getIsDownloaded() {
        return IsDownloaded;
    }

    public void setIsDownloaded(int isDownloaded) {
        IsDownloaded = isDownloaded;
    }

    public int getIsSeen() {
        return IsSeen;
    }

    public void setIsSeen(int isSeen) {
        IsSeen = isSeen;
    }

    public String getContentDownloadedPath() {
        return ContentDownloadedPath;
    }

    public void setContentDownloadedPath(String contentDownloadedPath) {
        ContentDownloadedPath = contentDownloadedPath;
    }

    /**
     * LastViewedDate is stored as raw text like the other dates, with no parsing.
     */
    public String getLastViewedDate() {
        return LastViewedDate;
    }

    public void setLastViewedDate(String lastViewedDate) {
        LastViewedDate = lastViewedDate;
    }

    String LastViewedDate;

    public long getActivationId() {
        return ActivationId;
    }

    public void setActivationId(long activationId) {
        ActivationId = activationId;
    }

    long ActivationId;

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    long UserId;
    /**
     * Opens is a long set only through setOpens or direct field access. Nothing in this class
     * increments it.
     */
    public long getOpens() {
        return Opens;
    }

    public void setOpens(long opens) {
        Opens = opens;
    }
    long Opens;

    /**
     * The getter and setter for ExamEExamType appear before the field itself, which is declared
     * with the other Exam* fields below.
     */
    public int getExamEExamType() {
        return ExamEExamType;
    }

    public void setExamEExamType(int examEExamType) {
        ExamEExamType = examEExamType;
    }

    public String getValidFrom() {
        return ValidFrom;
    }

    public void setValidFrom(String validFrom) {
        ValidFrom = validFrom;
    }

    public String getValidTo() {
        return ValidTo;
    }

    public void setValidTo(String validTo) {
        ValidTo = validTo;
    }

    public String getExamCode() {
        return ExamCode;
    }

    public void setExamCode(String examCode) {
        ExamCode = examCode;
    }

    public String getWatchTime() {
        return WatchTime;
    }

    public void setWatchTime(String watchTime) {
        WatchTime = watchTime;
    }

    public String getExamName() {
        return ExamName;
    }

    public void setExamName(String examName) {
        ExamName = examName;
    }

    public String getExamSearchTags() {
        return ExamSearchTags;
    }

    public void setExamSearchTags(String examSearchTags) {
        ExamSearchTags = examSearchTags;
    }

    public String getExamInstruction() {
        return ExamInstruction;
    }

    public void setExamInstruction(String examInstruction) {
        ExamInstruction = examInstruction;
    }

    public String getExamNegativeMarks() {
        return ExamNegativeMarks;
    }

    public void setExamNegativeMarks(String examNegativeMarks) {
        ExamNegativeMarks = examNegativeMarks;
    }

    public String getExamMaxMarks() {
        return ExamMaxMarks;
    }

    public void setExamMaxMarks(String examMaxMarks) {
        ExamMaxMarks = examMaxMarks;
    }

    public String getExamPublicKey() {
        return ExamPublicKey;
    }

    public void setExamPublicKey(String examPublicKey) {
        ExamPublicKey = examPublicKey;
    }

    public String getExamQuestionPaperFile() {
        return ExamQuestionPaperFile;
    }

    public void setExamQuestionPaperFile(String examQuestionPaperFile) {
        ExamQuestionPaperFile = examQuestionPaperFile;
    }

    public String getExamModelAnswerFile() {
        return ExamModelAnswerFile;
    }

    public void setExamModelAnswerFile(String examModelAnswerFile) {
        ExamModelAnswerFile = examModelAnswerFile;
    }

    public int getExamENavigation() {
        return ExamENavigation;
    }

    public void setExamENavigation(int examENavigation) {
        ExamENavigation = examENavigation;
    }

    public int getExamDurationInSeconds() {
        return ExamDurationInSeconds;
    }

    public void setExamDurationInSeconds(int examDurationInSeconds) {
        ExamDurationInSeconds = examDurationInSeconds;
    }

    public int getExamDisableEdit() {
        return ExamDisableEdit;
    }

    public void setExamDisableEdit(int examDisableEdit) {
        ExamDisableEdit = examDisableEdit;
    }

    public int getExamIsActive() {
        return ExamIsActive;
    }

    public void setExamIsActive(int examIsActive) {
        ExamIsActive = examIsActive;
    }

    public int getExamTenantId() {
        return ExamTenantId;
    }

    public void setExamTenantId(int examTenantId) {
        ExamTenantId = examTenantId;
    }
    /**
     * ExamId is a long, while ExamTenantId is an int and TenantId is a long. Moving a tenant id
     * between TenantId and ExamTenantId narrows it from long to int.
     */
    long ExamId;
    /**
     * Marks such as ExamNegativeMarks and ExamMaxMarks are Strings, so any arithmetic on them
     * needs parsing by the caller.
     */
    String ExamInstruction;
    String ExamCode;
    String ExamName;
    String ExamSearchTags;
    String ExamNegativeMarks;
    String ExamMaxMarks;
    String ExamPublicKey;
    String ExamQuestionPaperFile;
    String ExamModelAnswerFile;
    int ExamENavigation;
    int ExamDurationInSeconds;
    int ExamDisableEdit;
    int ExamIsActive;
    int ExamTenantId;
    int ExamEExamType;




    /**
     * This returns the id as stored, 0 if it was never set.
     */
    public long getContentId() {
        return ContentId;
    }

    public void setContentId(long contentId) {
        ContentId = contentId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public long getExamId() {
        return ExamId;
    }

    public void setExamId(long examId) {
        ExamId = examId;
    }

    public String getShortDescription() {
        return ShortDescription;
    }

    public void setShortDescription(String shortDescription) {
        ShortDescription = shortDescription;
    }

    public String getLongDescription() {
        return LongDescription;
    }

    public void setLongDescription(String longDescription) {
        LongDescription = longDescription;
    }

    public int getSupportsStandard() {
        return SupportsStandard;
    }

    public void setSupportsStandard(int supportsStandard) {
        SupportsStandard = supportsStandard;
    }

    public int getSupportsWidescreen() {
        return SupportsWidescreen;
    }

    public void setSupportsWidescreen(int supportsWidescreen) {
        SupportsWidescreen = supportsWidescreen;
    }

    public int getModuleId() {
        return ModuleId;
    }

    public void setModuleId(int moduleId) {
        ModuleId = moduleId;
    }

    public long getProductId() {
        return ProductId;
    }

    public void setProductId(long productId) {
        ProductId = productId;
    }

    public String getExtension() {
        return Extension;
    }

    public void setExtension(String extension) {
        Extension = extension;
    }

    public String getContentKey() {
        return ContentKey;
    }

    public void setContentKey(String contentKey) {
        ContentKey = contentKey;
    }

    /**
     * The content type is an int with no fixed set of allowed values here, so any int is stored
     * and returned unchanged.
     */
    public int getEContentType() {
        return EContentType;
    }

    public void setEContentType(int eContentType) {
        EContentType = eContentType;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    /**
     * The draft duration is an int, as is DurationInSeconds, while ModuleDurationInSeconds is a
     * long.
     */
    public int getDraftDurationInSeconds() {
        return DraftDurationInSeconds;
    }

    public void setDraftDurationInSeconds(int draftDurationInSeconds) {
        DraftDurationInSeconds = draftDurationInSeconds;
    }

    public String getDraftMimeType() {
        return DraftMimeType;
    }

    public void setDraftMimeType(String draftMimeType) {
        DraftMimeType = draftMimeType;
    }

    public long getDraftLength() {
        return DraftLength;
    }

    public void setDraftLength(long draftLength) {
        DraftLength = draftLength;
    }

    public long getDraftSize() {
        return DraftSize;
    }

    public void setDraftSize(long draftSize) {
        DraftSize = draftSize;
    }

    public long getDraftFileSize() {
        return DraftFileSize;
    }

    public void setDraftFileSize(long draftFileSize) {
        DraftFileSize = draftFileSize;
    }

    public String getDraftFileCheckSum() {
        return DraftFileCheckSum;
    }

    public void setDraftFileCheckSum(String draftFileCheckSum) {
        DraftFileCheckSum = draftFileCheckSum;
    }

    public String getDraftContentUrl() {
        return DraftContentUrl;
    }

    public void setDraftContentUrl(String draftContentUrl) {
        DraftContentUrl = draftContentUrl;
    }

    public String getDraftFallbackUrl1() {
        return DraftFallbackUrl1;
    }

    public void setDraftFallbackUrl1(String draftFallbackUrl1) {
        DraftFallbackUrl1 = draftFallbackUrl1;
    }

    public String getDraftFallbackUrl2() {
        return DraftFallbackUrl2;
    }

    public void setDraftFallbackUrl2(String draftFallbackUrl2) {
        DraftFallbackUrl2 = draftFallbackUrl2;
    }

    public String getDraftFallbackUrl3() {
        return DraftFallbackUrl3;
    }

    public void setDraftFallbackUrl3(String draftFallbackUrl3) {
        DraftFallbackUrl3 = draftFallbackUrl3;
    }

    public String getDraftStreamingUrl() {
        return DraftStreamingUrl;
    }

    public void setDraftStreamingUrl(String draftStreamingUrl) {
        DraftStreamingUrl = draftStreamingUrl;
    }

    /**
     * This returns the published duration, which is kept separately from DraftDurationInSeconds
     * and VideoLength.
     */
    public int getDurationInSeconds() {
        return DurationInSeconds;
    }

    public void setDurationInSeconds(int durationInSeconds) {
        DurationInSeconds = durationInSeconds;
    }

    public String getMimeType() {
        return MimeType;
    }

    public void setMimeType(String mimeType) {
        MimeType = mimeType;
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

    /**
     * This returns the stored value unchanged, with no fallback to fileSize or Size when it is 0.
     */
    public long getFileSizeWeb() {
        return FileSizeWeb;
    }

    public void setFileSizeWeb(long fileSizeWeb) {
        FileSizeWeb = fileSizeWeb;
    }

    public String getFileCheckSum() {
        return FileCheckSum;
    }

    public void setFileCheckSum(String fileCheckSum) {
        FileCheckSum = fileCheckSum;
    }

    public String getContentUrl() {
        return ContentUrl;
    }

    public void setContentUrl(String contentUrl) {
        ContentUrl = contentUrl;
    }

    public String getFallbackUrl1() {
        return FallbackUrl1;
    }

    public void setFallbackUrl1(String fallbackUrl1) {
        FallbackUrl1 = fallbackUrl1;
    }

    public String getFallbackUrl2() {
        return FallbackUrl2;
    }

    public void setFallbackUrl2(String fallbackUrl2) {
        FallbackUrl2 = fallbackUrl2;
    }

    public String getFallbackUrl3() {
        return FallbackUrl3;
    }

    public void setFallbackUrl3(String fallbackUrl3) {
        FallbackUrl3 = fallbackUrl3;
    }

    public String getStreamingUrl() {
        return StreamingUrl;
    }

    public void setStreamingUrl(String streamingUrl) {
        StreamingUrl = streamingUrl;
    }

    /**
     * Released is an int flag, and ReleasedDate next to it is set independently of it.
     */
    public int getReleased() {
        return Released;
    }

    public void setReleased(int released) {
        Released = released;
    }

    public String getReleasedDate() {
        return ReleasedDate;
    }

    public void setReleasedDate(String releasedDate) {
        ReleasedDate = releasedDate;
    }

    public int getRevision() {
        return Revision;
    }

    public void setRevision(int revision) {
        Revision = revision;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    /**
     * StartDate and EndDate are compared nowhere in this class, so an end before the start is
     * stored without complaint.
     */
    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getUploadStartDate() {
        return UploadStartDate;
    }

    public void setUploadStartDate(String uploadStartDate) {
        UploadStartDate = uploadStartDate;
    }

    public String getUploadEndDate() {
        return UploadEndDate;
    }

    public void setUploadEndDate(String uploadEndDate) {
        UploadEndDate = uploadEndDate;
    }

    /**
     * The attempt count is a plain int that this class never changes by itself.
     */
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

    public long getTenantId() {
        return TenantId;
    }

    public void setTenantId(long tenantId) {
        TenantId = tenantId;
    }

    public String getModuleName() {
        return ModuleName;
    }

    public void setModuleName(String moduleName) {
        ModuleName = moduleName;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    /**
     * listener and reasonMessage are private and start as null, so getListener() returns null
     * until setListener is called.
     */
    private DownloadListener listener;
    private String reasonMessage;

    /**
     * This returns the listener that was stored, or null if none was set. The class never calls
     * the listener itself.
     */
    public DownloadListener getListener() {
        return listener;
    }

    /**
     * This replaces any earlier listener. Passing null clears it, since the setter does no check.
     */
    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * This returns -1 until setFileSize is called, as the field starts at -1.
     */
    public long getFileSize() {
        return fileSize;
    }

    /**
     * Any long is accepted, so a caller can store -1 again to mark the size as unknown once more.
     */
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * This returns the stored message, or null if none was set.
     */
    public String getReasonMessage() {
        return reasonMessage;
    }

    /**
     * This overwrites the previous message with no check, so null is stored as given.
     */
    public void setReasonMessage(String reasonMessage) {
        this.reasonMessage = reasonMessage;
    }

}
