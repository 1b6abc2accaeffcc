/*
 * Supplies data for a two-level salary wheel. The first level is "不限" followed by "1K" to "100K".
 * The second level is computed from the chosen first value as a list of higher amounts. The third
 * level is empty and hidden, and the find methods map values back to wheel positions, with -1 for
 * no match.
 */
package com.zendetor.job.utils.picker.salary;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;

import java.util.ArrayList;
import java.util.List;

public class SalaryProvider implements LinkageProvider {
    private final static String[] SALARY= {
            "不限",
    };;
    @Override
    public List<?> provideFirstData() {
        // A new list is built on each call: index 0 holds "不限" and index i holds "iK" for i from 1
        // to 100.
        List<String> SalaryFirst=new ArrayList<>();
        SalaryFirst.add("不限");

        for (int i = 1; i <101; i++) {
            SalaryFirst.add(i+"K");
        }

        return SalaryFirst;
    }

    @Override
    public List<String> linkageSecondData(int firstIndex) {
        List<String> SalarySecond = new ArrayList<>();

        // no selection (-1) falls back to the first entry
        int index = firstIndex == -1 ? 0 : firstIndex;
        String lowValue = (String) provideFirstData().get(index);
        // Choosing "不限" leaves the second list empty.
        if(!lowValue.equals("不限")){
            lowValue=lowValue.replace("K","");
            // The two conditions split the integers, so exactly one branch runs. Lows up to 10 get
            // the next five values, so "3K" gives 4K to 8K. Higher lows get the next ten values,
            // so "15K" gives 16K to 25K.
            if (Integer.parseInt(lowValue) < 11) {
                for (int i = Integer.parseInt(lowValue)+1; i <=Integer.parseInt(lowValue)+5; i++) {
                    SalarySecond.add(i+"K");
                }
            }
            if (Integer.parseInt(lowValue) > 10) {
                for (int i =1; i <=10; i++) {
                    SalarySecond.add(Integer.parseInt(lowValue)+i+"K");
                }
            }
        }

        return SalarySecond;
    }

    @Override
    public List<?> linkageThirdData(int firstIndex, int secondIndex) {
        return new ArrayList<>();
    }

    @Override
    public int findFirstIndex(Object firstValue) {
        if (firstValue == null) {
            return -1;
        }
        String value = firstValue.toString();
        int length = SALARY.length;
        for (int i = 0; i < length; i++) {
            if (SALARY[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int findSecondIndex(int firstIndex, Object secondValue) {
        if (secondValue == null) {
            return -1;
        }
        String value = secondValue.toString();
        // The second list is rebuilt from firstIndex and matched by string, so the value has to
        // come from the list for that same first choice.
        List<String> itemSecond = linkageSecondData(firstIndex);
        int length = itemSecond.size();
        for (int i = 0; i < length; i++) {
            if (itemSecond.get(i).equals(value)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue) {
        return 0;
    }

    @Override
    public boolean firstLevelVisible() {
        return true;
    }
    @Override
    public boolean thirdLevelVisible() {
        return false;
    }
}
