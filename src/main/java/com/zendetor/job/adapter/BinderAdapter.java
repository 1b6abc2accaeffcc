package com.zendetor.job.adapter;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * A list of mixed rows, each type drawn by the binder registered for its class, with load-more.
 */
public class BinderAdapter extends BaseBinderAdapter implements LoadMoreModule {
}
