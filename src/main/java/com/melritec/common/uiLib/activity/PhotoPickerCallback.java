package com.melritec.common.uiLib.activity;

import androidx.annotation.Nullable;

import java.util.List;

/** The pictures picked in PhotoPickerActivity (their file paths); null or empty when none was. */
public interface PhotoPickerCallback {
    void onPicked(@Nullable List<String> list);
}
