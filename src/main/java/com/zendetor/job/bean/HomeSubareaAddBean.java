package com.zendetor.job.bean;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * The "add" cell after the followed categories; posted when it is tapped.
 */
public class HomeSubareaAddBean implements LiveEvent {
}
