/*
 * Two item binders for the company album share the ItemCompanyAlbumBinding layout, whose root is
 * an ImageView. CompanyAlbumBinder loads a photo from its URL with Glide and uses the same
 * placeholder image while loading and on error. CompanyAlbumVideoBinder shows a fixed video icon,
 * centred, in place of a picture.
 */
package com.zendetor.job.ui.person.company.details

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.zendetor.job.R
import com.zendetor.job.bean.CompanyDetailBean
import com.zendetor.job.databinding.ItemCompanyAlbumBinding

/**
 * A photo of the company's album.
 */
class CompanyAlbumBinder : QuickViewBindingItemBinder<CompanyDetailBean.CompanyAlbumBean, ItemCompanyAlbumBinding>() {
    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
        ItemCompanyAlbumBinding.inflate(layoutInflater, parent, false)

    override fun convert(holder: BinderVBHolder<ItemCompanyAlbumBinding>, data: CompanyDetailBean.CompanyAlbumBean) {
        // A load that fails shows img_placeholder as well, so the cell never stays blank.
        Glide.with(context).load(data.url).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder)
            .into(holder.viewBinding.root)
    }
}

/**
 * The company's video in the album: a play mark; a tap plays it.
 */
class CompanyAlbumVideoBinder : QuickViewBindingItemBinder<CompanyDetailBean.DefaultVideoBean, ItemCompanyAlbumBinding>() {
    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
        ItemCompanyAlbumBinding.inflate(layoutInflater, parent, false)

    override fun convert(holder: BinderVBHolder<ItemCompanyAlbumBinding>, data: CompanyDetailBean.DefaultVideoBean) {
        // CENTER keeps the icon at its own size and does not stretch it across the cell.
        holder.viewBinding.root.scaleType = ImageView.ScaleType.CENTER
        holder.viewBinding.root.setImageResource(R.drawable.ic_album_video)
    }
}
