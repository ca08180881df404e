package com.a.a;

/**
 * Stand-in for the crash-reporting kit that HomeActivity starts.
 */
public class a_2 {
}
