package com.vfame.android.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The sticker picker (started for result 60608); its sections and pages come with the comments
 * and sticker work (issue 9). It answers RESULT_OK with the chosen "sticker".
 */
public class StickerPickerActivity extends AppCompatActivity {
}
