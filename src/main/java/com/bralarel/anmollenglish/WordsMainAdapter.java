package com.bralarel.anmollenglish;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Word rows of WordsMainActivity: the picture, the English word and its meaning. The rows take
 * no tap.
 */
public class WordsMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Object> recyclerViewItems;

    public WordsMainAdapter(Context context, List<Object> recyclerViewItems) {
        this.recyclerViewItems = recyclerViewItems;
    }

    static class WordViewHolder extends RecyclerView.ViewHolder {
        ImageView wordImage;
        TextView wordEnglish;
        TextView wordMeaning;

        WordViewHolder(View view) {
            super(view);
            wordImage = (ImageView) view.findViewById(R.id.menu_image);
            wordEnglish = (TextView) view.findViewById(R.id.menu_title);
            wordMeaning = (TextView) view.findViewById(R.id.menu_description);
        }
    }

    @Override
    public int getItemCount() {
        return recyclerViewItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_row_layout, parent, false);
        return new WordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WordViewHolder wordHolder = (WordViewHolder) holder;
        MenuItem menuItem = (MenuItem) recyclerViewItems.get(position);

        wordHolder.wordEnglish.setText(menuItem.getName());
        wordHolder.wordMeaning.setText(menuItem.getDescription());
        // The picture blob of the newwords row, carried in imageName2.
        byte[] picture = menuItem.getImageName2();
        Bitmap bMap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
        wordHolder.wordImage.setImageBitmap(bMap);
    }
}
