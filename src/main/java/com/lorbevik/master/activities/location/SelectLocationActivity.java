/*
 * Lists the cities from SaveManager.getCities(). Tapping one stores its name and id as the user's
 * location name and branch, saves the user, and opens MainActivity. A button leads to
 * TargetLocationActivity for typing a city by hand.
 */
package com.lorbevik.master.activities.location;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbevik.master.R;
import com.lorbevik.master.activities.MainActivity;
import com.lorbevik.master.managers.SaveManager;
import com.lorbevik.master.network.objects.Cities;
import com.lorbevik.master.pojo.User;

import java.util.Arrays;
import java.util.List;

public class SelectLocationActivity extends AppCompatActivity {

    @BindView(R.id.listViewCities)
    ListView listCities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        ButterKnife.bind(this);
        // The adapter and the click handler share this list, so a clicked position indexes the
        // same city that is shown.
        List<Cities> cities = Arrays.asList(SaveManager.getCities());
        ArrayAdapter<Cities> adapter = new ArrayAdapter<>(this, R.layout.center_text, R.id.centerText, cities);
        listCities.setAdapter(adapter);
        listCities.setOnItemClickListener((parent, view, position, id) -> {
            User user = User.getUser();
            user.getLocation().setName(cities.get(position).getName());
            // The city id is stored as the location branch.
            user.getLocation().setBranch(cities.get(position).getId());
            user.save();
            startActivity(new Intent(this, MainActivity.class));
        });
    }

    @Override
    public void onBackPressed() {
        // Launched with "main" true, Back closes this screen and then opens MainActivity; without
        // the extra it defaults to false and Back behaves normally.
        if(getIntent().getBooleanExtra("main",false)) {
            super.onBackPressed();
            startActivity(new Intent(this, MainActivity.class));
        }
        else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.buttonWriteCity)
    public void writeCity() {
        startActivity(new Intent(this, TargetLocationActivity.class));
    }
}
