/*
 * Callback that ModuleAdapter calls with a tapped module's id and title.
 */
package com.lorrovo.shirsat.ModuleDownload;

/**
 * Told when a module row of the content list is opened.
 */
public interface ModuleClick {
    void onModuleClick(int moduleId, String moduleTitle);
}
