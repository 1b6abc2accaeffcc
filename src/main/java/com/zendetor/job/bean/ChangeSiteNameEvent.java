package com.zendetor.job.bean;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * Posted after a location fix, so that pages can offer the site of the located city.
 */
public class ChangeSiteNameEvent implements LiveEvent {
}
