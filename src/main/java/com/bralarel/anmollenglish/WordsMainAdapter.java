package com.bralarel.anmollenglish;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Word rows of WordsMainActivity: the picture, the English word and its meaning. The rows take
 * no tap.
 */
public class WordsMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each item must be a MenuItem whose imageName2 holds the picture bytes.
     */
    private final List<Object> recyclerViewItems;

    public WordsMainAdapter(Context context, List<Object> recyclerViewItems) {
        this.recyclerViewItems = recyclerViewItems;
    }

    @Override
    public int getItemCount() {
        return recyclerViewItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_row_layout, parent, false);
        // Borrows the main menu's holder, so menu_row_layout must keep menu_image, menu_title and
        // menu_description.
        return new RecyclerViewAdapter.MenuItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The menu's row: picture, English word, meaning.
        RecyclerViewAdapter.MenuItemViewHolder wordHolder = (RecyclerViewAdapter.MenuItemViewHolder) holder;
        MenuItem menuItem = (MenuItem) recyclerViewItems.get(position);

        wordHolder.menuItemName.setText(menuItem.getName());
        wordHolder.menuItemDescription.setText(menuItem.getDescription());
        // The picture blob of the newwords row, carried in imageName2.
        byte[] picture = menuItem.getImageName2();
        // For bytes that are not an image, empty ones included, decodeByteArray returns null and
        // the picture is cleared.
        Bitmap bMap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
        wordHolder.menuItemImage.setImageBitmap(bMap);
    }
}
