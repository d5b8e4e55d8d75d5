package core.arch.live.event.marker

// Marker for a screen that hosts live events (the main screen).
interface EventHost
