/*
 * Lets the user type a city, with suggestions from the sities_name string array. Next saves the
 * typed text as the user's location name and opens MainActivity. Back opens
 * SelectLocationActivity.
 */
package com.lorbevik.master.activities.location;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbevik.master.R;
import com.lorbevik.master.activities.MainActivity;
import com.lorbevik.master.managers.SaveManager;
import com.lorbevik.master.pojo.User;

import java.util.Arrays;
import java.util.List;

public class TargetLocationActivity extends AppCompatActivity {

    @BindView(R.id.editTextSity)
    AutoCompleteTextView textCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_target_location);
        ButterKnife.bind(this);

        String[] cityNames = getResources().getStringArray(R.array.sities_name);
        List<String> cityList = Arrays.asList(cityNames);

        // Suggestions only help typing; any text is accepted, including names not in the array.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, cityList);

        textCity.setAdapter(adapter);
    }

    @OnClick(R.id.buttonLocationBack)
    public void backButton() {
        // Starts a new SelectLocationActivity instead of finishing this one.
        startActivity(new Intent(this, SelectLocationActivity.class));
    }

    @OnClick(R.id.buttonLoacationNext)
    public void nextActivity() {
        // Only an empty field is refused; text made only of spaces passes this check.
        if (textCity.getText().toString().isEmpty())
            Toast.makeText(this, "Введите свой город", Toast.LENGTH_LONG).show();
        else {
            // Only the location name is changed here; the branch keeps whatever value the user
            // already had.
            User user = SaveManager.getUser();
            user.getLocation().setName(textCity.getText().toString());
            user.save();
            startActivity(new Intent(this, MainActivity.class));
        }
    }
}
