/*
 * Renders a list of tag strings as text rows, marking certain prefixes with the selected state and
 * enlarging the tail of some tags.
 */
package app.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.mylibrary.R;

import java.util.List;

/**
 * 特殊标签适配器
 */
public class SpecialTagAdapter extends RecyclerView.Adapter<SpecialTagAdapter.SpecialTagViewHolder> {

    private LayoutInflater inflater;
    private List<String> texts;

    public SpecialTagAdapter(Context context, List<String> texts) {
        this.inflater = LayoutInflater.from(context);
        this.texts = texts;
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialTagViewHolder holder, int position) {
        String str = texts.get(position);
        // Tags starting with 到付, 密钥认证件 or 代收货款 are set selected. The non-short-circuit | still
        // yields the same boolean.
        boolean select = str.startsWith("到付") | str.startsWith("密钥认证件") | str.startsWith("代收货款");
        SpannableString spannableString = null;
        // For a 到付 tag longer than three characters, everything from index 3 to the end is drawn
        // 1.5 times larger. A five-character tag gets its last two characters enlarged.
        if (str.startsWith("到付")) {
            spannableString = new SpannableString(str);
            if (str.length() > 3) {
                spannableString.setSpan(new RelativeSizeSpan(1.5f), 3, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // A 代收货款 tag follows the same rule from index 5, so only tags longer than five characters
        // get a span.
        if (str.startsWith("代收货款")) {
            spannableString = new SpannableString(str);
            if (str.length() > 5) {
                spannableString.setSpan(new RelativeSizeSpan(1.5f), 5, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // For all other tags the spannable stays null, and TextUtils.isEmpty treats null as empty,
        // so those tags get plain text.
        if (!TextUtils.isEmpty(spannableString)) {
            holder.textView.setText(spannableString);
        } else {
            holder.textView.setText(str);
        }
        holder.textView.setSelected(select);
    }

    @NonNull
    @Override
    public SpecialTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.adapter_special_item, parent, false);
        return new SpecialTagViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // A null list counts as no tags.
        return texts != null ? texts.size() : 0;
    }

    static class SpecialTagViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public SpecialTagViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tvText);
        }
    }
}
