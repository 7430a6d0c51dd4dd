package com.zentenex.base;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BActivity extends AppCompatActivity {
}
