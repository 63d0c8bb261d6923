/*
 * Holds one media file's path, a numeric file type and a selection flag. It is Serializable, which
 * lets StoryListAdapter put a list of these into an intent extra.
 */
package com.renrebex.whatsappstatus.models;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class MediaModel implements Serializable {

    private final String filePath;

    private final int fileType;

    private boolean selected;

    public MediaModel(String filePath, int fileType, boolean selected) {
        this.filePath = filePath;
        this.fileType = fileType;
        this.selected = selected;
    }


    public final String getFilePath() {
        return filePath;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof MediaModel) {
                MediaModel otherModel = (MediaModel) other;
                // Equality needs the path, the type and the selected flag all to match.
                // Intrinsics.areEqual also counts two null paths as equal.
                if (Intrinsics.areEqual(this.filePath, otherModel.filePath) && this.fileType == otherModel.fileType && this.selected == otherModel.selected) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String path = this.filePath;
        // The hash mixes the same three fields with multiplier 31. For example, a null path, type
        // 1 and selected true give (0*31+1)*31+1 = 32.
        int result = ((path != null ? path.hashCode() : 0) * 31 + this.fileType) * 31;
        int selectedHash = this.selected ? 1 : 0;

        return result + selectedHash;
    }

    @Override
    public String toString() {
        return "MediaModel(filePath=" + this.filePath + ", fileType=" + this.fileType + ", isSelected=" + this.selected + ")";
    }
}
