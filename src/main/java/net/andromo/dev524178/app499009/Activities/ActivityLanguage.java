package net.andromo.dev524178.app499009.Activities;

import app.ui.actions.n;

public class ActivityLanguage extends n {
}
