/*
 * An AppCompatActivity that adds no members of its own.
 */
package com.belmerix.launcher3.feature;

import androidx.appcompat.app.AppCompatActivity;

public class FeatureActivity extends AppCompatActivity {
}
