/*
 * Shows the change-card-password layout and nothing more: onCreate only sets the content view,
 * with no binding, presenter or handlers.
 */
package com.gallalia.cloudcampus.ui.home.card;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.gallalia.cloudcampus.R;

public class ChangeCardPwdActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_card_pwd);
    }

}
