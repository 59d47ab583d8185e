/*
 * Orders selected entries before unselected ones; equal entries compare as 0, so a stable sort
 * keeps their relative order.
 */
package app.ui.sort;

import com.sf.business.module.data.BaseSelectItemEntity;

import java.util.Comparator;

public class SelectedItemComparator implements Comparator<BaseSelectItemEntity> {
    @Override
    public int compare(BaseSelectItemEntity o1, BaseSelectItemEntity o2) {
        if (o1.isSelected()) {
            return o2.isSelected() ? 0 : -1;
        }
        return o2.isSelected() ? 1 : 0;
    }
}
