/*
 * Runs a step-by-step order wizard. It builds one fragment for each step class that the order's
 * stamp lists, shows them one at a time in the container, and moves between them with the next
 * button and the toolbar up arrow. Each fragment gets this activity as its StepListener, so
 * wrongStep and successStep hide or show the next button for the step on screen. The fields step,
 * fragments and selectFragment always point at the same step. After the last step, user data is
 * added to the order, the order is sent through ApiService, and a dialog shows the order number
 * from the reply.
 */
package com.lorbevik.master.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbevik.master.R;
import com.lorbevik.master.network.ApiService;
import com.lorbevik.master.order.objects.DataOrder;
import com.lorbevik.master.order.objects.VarFragment;
import com.lorbevik.master.pojo.User;
import com.lorbevik.master.steps.fragments.BaseStepFragment;
import com.lorbevik.master.steps.fragments.StepListener;
import com.lorbevik.master.views.StepView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class OrderActivity extends AppCompatActivity implements StepListener {

    /**
     * Comes from the intent extra "order". If it is null, the activity finishes before building
     * any step.
     */
    private DataOrder order;

    @BindView(R.id.toolBar)
    Toolbar toolbar;
    @BindView(R.id.scroll)
    StepView stepView;
    @BindView(R.id.stepCounts)
    TextView stepCounts;
    @BindView(R.id.conteiner)
    FrameLayout cont;
    @BindView(R.id.buttonNextStep)
    Button nextStep;

    /**
     * Zero-based index into fragments. It is kept in 0..length-1 because preStep stops at 0 and
     * nextStep calls endOrder instead of passing length-1.
     */
    private int step = 0;
    private ArrayList<BaseStepFragment> fragments;
    private BaseStepFragment selectFragment;
    /**
     * Number of step classes read in onCreate; nextStep compares against it to detect the last
     * step.
     */
    private int length;

    private ProgressDialog progressDialog;   //Окно загрузки
    /**
     * Subscription to the order upload, kept so onDestroy can dispose it.
     */
    private Disposable sending;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, which reattaches the step fragments restored after a
        // rotation, and they take the order on attach.
        order = (DataOrder) getIntent().getSerializableExtra("order");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The return stops setup here, because every later line reads through order.
        if(order==null) {
            finish();
            return;
        }
        final ArrayList<Class<? extends BaseStepFragment>> steps = order.getStamp().getStampWhat().getSteps();
        // With no steps there is no fragment 0, and updateFragment's fragments.get(step) would
        // throw.
        if (steps == null || steps.size() == 0) {
            finish();
            return;
        }
        length = steps.size();
        fragments = new ArrayList<>();

        for(final Class<? extends BaseStepFragment> fragment:order.getStamp().getStampWhat().getSteps())
        {
            BaseStepFragment fr;
            try {
                // Each step class needs a public constructor taking a StepListener. A class whose
                // reflective construction fails is printed and left out, with no fragment and no
                // icon.
                fr = fragment.getConstructor(StepListener.class).newInstance(this);
                fragments.add(fr);
                // Icons are added in fragment order, so stepView index i matches fragments index i
                // for selectItem.
                stepView.addImage(fr.getIcon());
            }catch (InstantiationException e) {
                e.printStackTrace();
            }catch (IllegalAccessException e) {
                e.printStackTrace();
            }catch (InvocationTargetException e){
                e.printStackTrace();
            }catch (NoSuchMethodException e){
                e.printStackTrace();
            }
        }
        // Shows fragment 0 with the forward animation and marks the first indicator.
        stepView.selectItem(step);
       updateFragment(true);
    }
    private void preStep()
    {
        // On the first step this does nothing.
        if(step-1!=-1)
        {
            step--;
            updateFragment(false);
        }
    }
    @OnClick(R.id.buttonNextStep)
    public void nextButton()
    {
        nextStep();
    }
    @Override
    public boolean onSupportNavigateUp(){
        //What to do on back clicked
        preStep();
        // Returning false leaves the activity open; only the step changes.
        return false;
    }
    private void updateStep()
    {
        // Shows a one-based position, e.g. step 2 of 5 steps reads "3/5".
        stepCounts.setText(String.valueOf(step+1)+"/"+String.valueOf(order.getStamp().getStampWhat().getSteps().size()));
    }

    @Override
    public void wrongStep() {
        // Disabled as well as hidden, so the button cannot trigger nextStep while the step's input
        // is not accepted.
        nextStep.setEnabled(false);
        nextStep.setVisibility(Button.INVISIBLE);
    }

    @Override
    public void successStep() {
        nextStep.setEnabled(true);
        // The label comes from selectFragment, which updateFragment sets to the fragment now
        // shown.
        nextStep.setText(selectFragment.getNextButtonText());
        nextStep.setVisibility(Button.VISIBLE);
    }
    private void nextStep()
    {
        // With length 3, a click on step 2 submits the order; on steps 0 and 1 it advances.
        if(step+1==length)
        {
            endOrder();
        }else
        {
            step++;
            updateFragment(true);
        }
    }
    private void updateFragment(boolean next)
    {
        // The up arrow is hidden on the first step, where preStep would do nothing.
        if(step==0)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);

        }else
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        updateStep();
        // Set before the transaction so successStep and the title read the fragment being shown.
        selectFragment = fragments.get(step);
        // next chooses the animation pair, one for going back and one for going forward; replace
        // swaps out whatever fragment held the container.
        if(!next) {
            getFragmentManager().beginTransaction().setCustomAnimations(R.animator.in_left, R.animator.right).replace(R.id.conteiner, selectFragment).commit();
        }else
        {
            getFragmentManager().beginTransaction().setCustomAnimations(R.animator.right1, R.animator.in_left1).replace(R.id.conteiner, selectFragment).commit();
        }
        getSupportActionBar().setTitle(selectFragment.getTitle());
        stepView.selectItem(step);
    }

    public DataOrder getOrder() {
        return order;
    }

    private void endOrder() {
        System.out.println("End Order!");

        //Ставим окно загрузки
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Отправка на сервер");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Отправка заказа");
        progressDialog.setCanceledOnTouchOutside(false);
        // The dialog is not closed by touches outside it; the reply handlers cancel it.
        progressDialog.show();
        /*
        Добавление user данных к заказу
         */
        order.setVarFragment("email", new VarFragment<String>(User.getUser().getEmail()).setVisible(VarFragment.INVISIBLE));
        order.setVarFragment("city", new VarFragment<String>(User.getUser().getLocation().getName()));
        order.setVarFragment("branch", new VarFragment<>(User.getUser().getLocation().getBranch()));
        order.setVarFragment("stamp", new VarFragment<String>(order.getStamp().getStampWhat().getName()));


        // The reply body is printed, then parsed as JSON; a parse failure goes to the error
        // handler below, not to the success handler.
        Observable<String> observable = ApiService.sendOrder(order);
        sending = observable.doOnNext(System.out::println)
                .map(s -> new JSONObject(s))
                .subscribe(json -> {
                    try {
                        AlertDialog.Builder alert = new AlertDialog.Builder(this);
                        alert.setTitle("Ваш заказ оформлен.");
                        alert.setMessage("Номер заказа " + json.getString("result"));
                        alert.setPositiveButton("Понятно", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Closing the success dialog ends the activity.
                                finish();
                            }
                        });
                        alert.show();
                    } catch (Exception ex)
                    {
                        System.out.println(ex.toString());
                        Toast.makeText(this, "Ошибка отправки.", Toast.LENGTH_SHORT).show();
                    }
                    finally {
                        //Закрываем окно загрузки
                        progressDialog.cancel();
                    }
                }, throwable -> {
                            // Network and JSON parse errors end here: print the message, toast,
                            // and close the progress dialog.
                            System.out.println(throwable.getMessage());
                            Toast.makeText(this, "Ошибка отправки.", Toast.LENGTH_SHORT).show();

                            //Закрываем окно загрузки
                            progressDialog.cancel();
                        }

                );

        System.out.println("End Order!!!");

        //Тест работы с данными
        for (Map.Entry<String, VarFragment> entry : order.getDataFragments().entrySet()) {
            String key = entry.getKey();
            VarFragment value = entry.getValue();
            System.out.println("key: "+ key + ";   value: " + value.getValueObject());
        }
    }

    @Override
    protected void onDestroy() {
        // A reply that comes after the user has left has no screen to show on.
        if (sending != null) sending.dispose();
        super.onDestroy();
    }

    //Возврат
    @Override
    public void onBackPressed()
    {
        // super is not called, so Back only asks; "yes" finishes the activity, and "no" only
        // closes the dialog.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Вы уверены, что хотите отменить ваш заказ?");

        alert.setPositiveButton("Да", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                finish();
            }
        });

        alert.setNegativeButton("Нет", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        alert.show();
    }
}
