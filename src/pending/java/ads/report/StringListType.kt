package ads.report

class StringListType: O00O0O00.ooO00oO0.ooOoo0.oooOoOoo.ooO0o0oO<List<String>>()
