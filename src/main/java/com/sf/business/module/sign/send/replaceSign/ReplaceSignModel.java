/*
 * Holds the two tag lists, type 1 and type 2, and keeps them in step with the server: loading
 * splits the fetched tags by type, uploading inserts a new tag and deleting removes tags by id.
 * Each list may end with a synthetic add tag (id "-1", marked isAddTag and selected) that the
 * presenter removes in edit mode and appends again otherwise. appendAddTag, removeAddTag and
 * addBean all treat that tag, if present, as the last element. Results are applied inside map, so
 * the lists change before the observer is called.
 */
package com.sf.business.module.sign.send.replaceSign;

import com.sf.api.bean.userSystem.InsteadInfoBean;

import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.net.api.ApiManager;
import app.dalsavio.DalsaVioPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ReplaceSignModel extends DalsaVioPresenter {

    /**
     * Caps a list's size with its add tag counted: at 15 elements no add tag is appended.
     */
    private int maxCount = 15;

    private List<InsteadInfoBean> typeOneList = new Vector<>();
    private List<InsteadInfoBean> typeTwoList = new Vector<>();

    public List<InsteadInfoBean> getTypeTwoList() {
        return typeTwoList;
    }

    public List<InsteadInfoBean> getTypeOneList() {
        return typeOneList;
    }

    /**
     * Any type other than 1 maps to the type 2 list.
     */
    public List<InsteadInfoBean> getListByType(int type) {
        if (type == 1) {
            return typeOneList;
        }
        return typeTwoList;
    }

    void loadBeans(ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getUserSystemApi().getInsteadInfoList().map(response -> {
            // A non-200 code is raised as ExecuteException with the server's code and message, so
            // nothing is distributed.
            if (response.code == 200) {
                distributeBeans(response.data);
                return true;
            } else {
                throw new ExecuteException(response.code, response.msg);
            }
        }), observer);
    }

    private void distributeBeans(List<InsteadInfoBean> list) {
        // Tags whose type is neither 1 nor 2 are dropped.
        for (InsteadInfoBean bean : list) {
            if (bean.type == 1) {
                typeOneList.add(bean);
            } else if (bean.type == 2) {
                typeTwoList.add(bean);
            }
        }
        //添加最后一个元素
        appendAddTag(typeOneList, 1);
        appendAddTag(typeTwoList, 2);
    }

    public void appendAddTag(List<InsteadInfoBean> list, int type) {
        int size = list.size();
        // Example: with 15 elements nothing is added; with 3 tags whose last is not an add tag, an
        // add tag becomes the fourth.
        if ((size > 0 && list.get(size - 1).isAddTag) || size >= maxCount) {
            //最后一个已经是添加
            return;
        }
        InsteadInfoBean bean = new InsteadInfoBean();
        bean.networkId = "-1";//最后一个固定ID
        bean.type = type;
        bean.signContent = "添加";
        bean.isAddTag = true;
        bean.isSelected = true;
        list.add(bean);
    }

    public void removeAddTag(List<InsteadInfoBean> list) {
        int size = list.size();
        if (size > 0 && list.get(size - 1).isAddTag) {
            //最后一个是添加
            list.remove(size - 1);
        }
    }

    public void addBean(InsteadInfoBean bean) {
        List<InsteadInfoBean> list = getListByType(bean.type);
        // Inserts in front of the last element, taken to be the add tag; the index is size - 1, so
        // the list must not be empty.
        list.add(list.size() - 1, bean);
        //判断是否超出最大数量
        if (list.size() >= maxCount) {
            list.remove(list.size() - 1);//移除最后一个
        }
    }

    boolean containsBean(InsteadInfoBean bean) {
        List<InsteadInfoBean> list = getListByType(bean.type);
        // Relies on InsteadInfoBean's equals and looks only in the list of the bean's own type.
        return list.contains(bean);
    }

    void uploadBean(InsteadInfoBean bean, ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getUserSystemApi()
                .queryInsteadInfo(bean).map(response -> {
                    if (response.code == 200) {
                        // The server returns the new id, stored on the bean before it is inserted
                        // locally.
                        bean.id = response.data;
                        addBean(bean);
                        return true;
                    } else {
                        throw new ExecuteException(response.code, response.msg);
                    }
                }), observer);
    }

    void deleteBeans(List<InsteadInfoBean> beans, ExecuteObserver<Boolean> observer) {
        // Ids are joined with commas and the trailing comma cut: ids 5 and 9 give "5,9"; an empty
        // list sends an empty string.
        StringBuilder ids = new StringBuilder();
        for (InsteadInfoBean bean : beans) {
            ids.append(bean.id).append(",");
        }
        int len = ids.length();
        if (len > 0) {
            ids.delete(len - 1, len);
        }
        execute(ApiManager.getInstance().getUserSystemApi().removeNetwork(ids.toString()).map(response -> {
            if (response.code == 200) {
                for (InsteadInfoBean bean : beans) {
                    // A bean not found in the type 1 list is removed from the type 2 list instead.
                    if (!typeOneList.remove(bean)) {
                        typeTwoList.remove(bean);
                    }
                }
                return true;
            } else {
                throw new ExecuteException(response.code, response.msg);
            }
        }), observer);
    }

    /**
     * Unselects every tag in both lists, add tags included.
     */
    void clearSelection() {
        if (typeOneList.size() > 0) {
            for (InsteadInfoBean bean : typeOneList) {
                if (bean.isSelected()) {
                    bean.isSelected = false;
                }
            }
        }
        if (typeTwoList.size() > 0) {
            for (InsteadInfoBean bean : typeTwoList) {
                if (bean.isSelected()) {
                    bean.isSelected = false;
                }
            }
        }
    }

    /**
     * 获得选中的条目，添加标签在这里不返回
     */
    List<InsteadInfoBean> getSelectedBeans() {
        List<InsteadInfoBean> containers = new ArrayList<>();
        if (typeOneList.size() > 0) {
            for (InsteadInfoBean bean : typeOneList) {
                // Add tags are created selected, so the isAddTag check is what keeps them out.
                if (bean.isSelected() && !bean.isAddTag) {
                    containers.add(bean);
                }
            }
        }
        if (typeTwoList.size() > 0) {
            for (InsteadInfoBean bean : typeTwoList) {
                if (bean.isSelected && !bean.isAddTag) {
                    containers.add(bean);
                }
            }
        }
        return containers;
    }
}
