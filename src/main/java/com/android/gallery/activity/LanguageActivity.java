/*
 * Shows a language picker. onCreate fills a vertical RecyclerView from three parallel arrays:
 * English names, native names and flag drawables. The adapter marks one selected row, and the user
 * moves that mark by tapping. The selection lives only in the adapter's selectedPosition. Tapping
 * the selectLang text opens PermissionActivity with a boolean extra set to true and does not pass
 * on the chosen language.
 */
package com.android.gallery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ViewEffects;

import xray.qr.light.scanner.R;

public class LanguageActivity extends AppCompatActivity {
  public LanguageAdapter adapter;
  
  /**
   * The three arrays are parallel: index i of flagIcons, languageNames and languageNativeNames
   * describes the same language. All three must keep the same length, nine now, and the same
   * order.
   */
  public Integer[] flagIcons = new Integer[] { 
      R.drawable.icon_usa, R.drawable.icon_india, R.drawable.icon_brazil, R.drawable.icon_spain, R.drawable.icon_indonesia, R.drawable.icon_france, R.drawable.icon_russia, R.drawable.icon_japan, R.drawable.icon_italy };
  
  public RecyclerView languageList;
  
  public String[] languageNames = new String[] { 
      "English", "Hindi", "Portuguese", "Spanish", "Indonesian", "French", "Russian", "Japanese", "italian" };
  
  public String[] languageNativeNames = new String[] { 
      "English", "हिन्दी", "Português", "española", "bahasa Indonesia", "Français", "Русский", "日本", "italiana" };
  
  public TextView selectLangText;
  
  /**
   * The view argument is unused; the intent carries my_boolean_key set to true.
   */
  private void openPermission(View view) {
    startActivity((new Intent(this, PermissionActivity.class)).putExtra("my_boolean_key", true));
  }
  
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_language);
    this.selectLangText = (TextView)findViewById(R.id.selectLang);
    this.languageList = (RecyclerView)findViewById(R.id.rvLang);
    // false means items are not laid out in reverse.
    this.languageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    LanguageAdapter languageAdapter = new LanguageAdapter(this, this.languageNames, this.languageNativeNames, this.flagIcons);
    this.adapter = languageAdapter;
    this.languageList.setAdapter(languageAdapter);
    this.selectLangText.setOnClickListener(view -> openPermission(view));
    ViewEffects.apply(this.selectLangText);
  }
  
  public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
    public Context context;
    
    public String[] languageNames;
    
    public String[] languageNativeNames;
    
    public Integer[] flagIds;
    
    public LayoutInflater inflater;
    
    public class LanguageViewHolder extends RecyclerView.ViewHolder {
      public ImageView flagView;
      
      public TextView nameText;
      
      public ImageView selectedView;
      
      public TextView subNameText;
      
      public LanguageViewHolder(View view) {
        super(view);
        this.flagView = (ImageView)view.findViewById(R.id.iv_flag);
        this.selectedView = (ImageView)view.findViewById(R.id.selected);
        this.nameText = (TextView)view.findViewById(R.id.name);
        this.subNameText = (TextView)view.findViewById(R.id.sub_name);
      }
    }
    
    /**
     * Starts at 0, so the first row, English, is marked before any tap.
     */
    public int selectedPosition = 0;
    
    public LanguageAdapter(Context context, String[] languageNames, String[] languageNativeNames, Integer[] flagIds) {
      this.context = context;
      this.languageNames = languageNames;
      this.languageNativeNames = languageNativeNames;
      this.flagIds = flagIds;
      this.inflater = LayoutInflater.from(context);
    }
    
    @Override
    public LanguageAdapter.LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new LanguageAdapter.LanguageViewHolder(this.inflater.inflate(R.layout.item_language, parent, false));
    }
    
    @Override
    public int getItemCount() {
      // The count comes from languageNames alone. A shorter native-name or flag array would make
      // onBindViewHolder throw ArrayIndexOutOfBoundsException.
      return this.languageNames.length;
    }
    
    @Override
    public void onBindViewHolder(LanguageAdapter.LanguageViewHolder holder, int position) {
      // The English name goes into sub_name and the native name into name; for example, position 1
      // sets name to हिन्दी and sub_name to Hindi.
      holder.subNameText.setText(this.languageNames[position]);
      holder.nameText.setText(this.languageNativeNames[position]);
      holder.flagView.setImageResource(this.flagIds[position]);
      if (this.selectedPosition == position) {
        // Only the selected row shows the mark, and the rest take no space.
        holder.selectedView.setVisibility(View.VISIBLE);
      } else {
        holder.selectedView.setVisibility(View.GONE);
      } 
      // The lambda captures the position of this bind. Every row is rebound after each selection
      // change, so the captured value stays in step with the row.
      holder.itemView.setOnClickListener(view -> selectItem(position, view));
    }
    
    /**
     * notifyDataSetChanged rebinds every row, not just the new one, and that rebind is what hides
     * the mark on the previously selected row. The view argument is unused.
     */
    private void selectItem(int position, View view) {
      this.selectedPosition = position;
      notifyDataSetChanged();
    }
  }
}
