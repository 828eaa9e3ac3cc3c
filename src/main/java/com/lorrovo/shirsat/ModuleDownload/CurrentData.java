/*
 * Holds the open product's module and content lists in one process-wide instance, so one content
 * screen can set them and another read them without passing them through intents. Both lists are
 * null until set.
 */
package com.lorrovo.shirsat.ModuleDownload;

import com.lorrovo.shirsat.Models.ModuleDao;
import com.lorrovo.shirsat.Models.NewContentDao;

import java.util.List;

/**
 * The module and content lists of the product that is open now, shared by the content screens.
 */
public class CurrentData {
    /**
     * Created when the class loads, so getCurrentData never returns null.
     */
    private static final CurrentData currentData = new CurrentData();
    private List<ModuleDao> moduleDataList;
    private List<NewContentDao> contentList;

    public static CurrentData getCurrentData() {
        return currentData;
    }

    public List<ModuleDao> getModuleDataList() {
        return moduleDataList;
    }

    public void setModuleDataList(List<ModuleDao> moduleDataList) {
        this.moduleDataList = moduleDataList;
    }

    public List<NewContentDao> getContentList() {
        return contentList;
    }

    public void setContentList(List<NewContentDao> contentList) {
        this.contentList = contentList;
    }
}
