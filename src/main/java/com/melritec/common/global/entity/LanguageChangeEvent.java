package com.melritec.common.global.entity;

/** Posted on the EventBus when the app's language changes. */
public class LanguageChangeEvent {
}
