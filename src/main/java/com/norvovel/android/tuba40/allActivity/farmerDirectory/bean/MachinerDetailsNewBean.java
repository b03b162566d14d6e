package com.norvovel.android.tuba40.allActivity.farmerDirectory.bean;

import java.util.List;

/**
 * A machine owner as others see them: name, phone (empty when the owner hides it), whether the
 * viewer has them as a favourite, and the machines they offer.
 */
public class MachinerDetailsNewBean {
    private String name;
    private String mobile;
    private boolean collected;
    private List<Machine> machines;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isCollected() {
        return collected;
    }

    public List<Machine> getMachines() {
        return machines;
    }

    public static class Machine {
        private String id;
        private String type;
        private String brand;
        private String model;

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            return type + " " + brand + " " + model;
        }
    }
}
