package com.lorlebex.wifisdk.wifiscan;

import java.util.Comparator;

final class IpAddressComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        String[] s1 = ((String) o1).split("\\|")[0].split("\\.");
        String str1 = String.format("%3s.%3s.%3s.%3s", s1[0], s1[1], s1[2], s1[3]);
        String[] s2 = ((String) o2).split("\\|")[0].split("\\.");
        String str2 = String.format("%3s.%3s.%3s.%3s", s2[0], s2[1], s2[2], s2[3]);

        return str1.compareTo(str2);
    }
}
