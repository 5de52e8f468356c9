/*
 * Shows editable material names, one per TagBean. Edits are written straight back into the bound
 * TagBean, so the adapter's items always hold the current text. Each row also has a clear button
 * that passes its TagBean to the shared listener.
 */
package net.xk.douya.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.xk.douya.R;
import net.xk.douya.bean.work.TagBean;

public class MaterialAdapter extends BaseAdapter<TagBean, MaterialAdapter.MaterialViewHolder> {

    public MaterialAdapter(Context context) {
        super(context, R.layout.item_material);
    }

    @Override
    public MaterialViewHolder createViewHolder(View view) {
        return new MaterialViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MaterialViewHolder holder, int position) {
        TagBean material = items.get(position);
        holder.bind(material);
    }

    public class MaterialViewHolder extends RecyclerView.ViewHolder {

        public EditText nameEdit;
        public View clearButton;

        public NameWatcher nameWatcher;

        public MaterialViewHolder(@NonNull View itemView) {
            super(itemView);
            // There is one watcher per holder, added once here. bind only changes which TagBean it
            // writes to, so recycling never stacks extra listeners.
            nameWatcher = new NameWatcher();

            nameEdit = itemView.findViewById(R.id.et_name);
            clearButton = itemView.findViewById(R.id.iv_clear);
            nameEdit.addTextChangedListener(nameWatcher);
        }

        public void bind(TagBean element) {
            // The clear button carries its TagBean so the shared listener knows which material to
            // act on.
            clearButton.setTag(element);
            clearButton.setOnClickListener(itemClickListener);

            // The watcher must point at the new element before setText. setText triggers
            // afterTextChanged, which would otherwise write this element's name into the
            // previously bound TagBean.
            nameWatcher.setTag(element);
            nameEdit.setText(element.getName());
        }
    }

    /**
     * Copies the edited text into its current TagBean after each change. It does nothing while no
     * tag is set.
     */
    public static class NameWatcher implements TextWatcher {

        public TagBean tag;

        public void setTag(TagBean tag) {
            this.tag = tag;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (tag != null) {
                tag.setName(s.toString());
            }
        }
    }
}
