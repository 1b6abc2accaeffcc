package com.zendetor.job.bean;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * Posted after the site (city) changed; pages reload for it.
 */
public class SiteChangeEvent implements LiveEvent {
}
