// Stand-in for the IronSource SDK class of the same name, kept in this project's stubs/ because the
// real IronSource SDK cannot be had here. Written for this project from its callers; not IronSource's code.
package com.ironsource.mediationsdk.model;

/** Passed to the rewarded-video callbacks; the project reads nothing from it. */
public class Placement {
}
