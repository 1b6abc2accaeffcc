package com.zendetor.job.bean;

import com.jeremyliao.liveeventbus.core.LiveEvent;
import com.zendetor.job.bean.event.ResumeMatchEvent;

/**
 * Posted after the site (city) changed; pages reload for it. The resume list then applies the
 * match it carries, if any.
 */
public class SiteChangeEvent implements LiveEvent {
    public ResumeMatchEvent resumeMatchEvent;
}
