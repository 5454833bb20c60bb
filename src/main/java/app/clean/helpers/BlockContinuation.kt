package app.clean.helpers
