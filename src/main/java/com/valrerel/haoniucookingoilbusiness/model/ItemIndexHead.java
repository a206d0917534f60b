package com.valrerel.haoniucookingoilbusiness.model;

import com.valrerel.haoniucookingoilbusiness.adapter.ItemLayoutMapper;

import java.util.List;

/**
 * The home banner: picture URLs and, at the same index, the page each one opens.
 */
public class ItemIndexHead implements Visitable {
    private List<String> imgList;
    private List<String> urlList;

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    @Override
    public int type(ItemLayoutMapper mapper) {
        return mapper.getIndexHeadLayoutId(this);
    }
}
