/*
 * Runs first in the process: it sets up the process globals through main, raises service_create
 * once, and then lets waiting components continue. service_create points main's database path at
 * internal storage and opens or creates Database.db3. It then makes the fotos folder, builds the
 * tables from the schema.sql asset only for a new file, and starts notificationservice. Start
 * commands reach handleStart either at once or after the create has run. _verifica_canal reports
 * through a resumable sub whether a client still lacks channel data.
 */
package obnemex.comercial;

import android.app.Service;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;


/**
 * Service started before any activity: opens the database, creating its tables on first start, and starts
 * notificationservice.
 */
public class starter extends Service{
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // processBA is created and main's process globals are initialized once per process. A
        // recreated service only rebuilds its ServiceHelper.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "obnemex.comercial", "obnemex.comercial.starter");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
	        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "obnemex.comercial.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (starter) Create ***");
            processBA.raiseEvent(null, "service_create");
            // The activities and services that waited for the starter go on now.
            ServiceHelper.StarterHelper.starterDone();
        }
        processBA.runHook("oncreate", this, null);
    }

		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			// When the helper does not take the start, this runnable is queued instead. It
			// unpauses processBA, raises service_create, handles the intent and then removes
			// itself, so on this path create always comes before start.
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: if the process is killed, the service is not restarted until something
		// starts it again.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// service_start receives the wrapped intent only when the handler declares a
    		// parameter. A handler without parameters is raised with no arguments, and when there
    		// is no handler nothing is raised.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public notificationservice _notificationservice = null;

public static anywheresoftware.b4a.phone.Phone _phone = null;
public static int _dcolor = 0;
public static String  _process_globals() throws Exception{
// The colour of the lines between list rows.
_dcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220));
_phone = new anywheresoftware.b4a.phone.Phone();
return "";
}
public static String  _service_create() throws Exception{
boolean _novo = false;
main._vpathdb = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
// The file is checked before Initialize, which is passed True and may therefore create it.
// Checking afterwards would always find the file, and the tables would never be built.
_novo = anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(main._vpathdb,"Database.db3"));
main._vsql.Initialize(main._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.True);
// the product photos that the sync downloads
anywheresoftware.b4a.keywords.Common.File.MakeDir(main._vpathdb,"fotos");
if (_novo) { 
_criatabelas();
 };
// Runs on every service create, after the database is open and the tables exist.
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._notificationservice.getObject()));
return "";
}
public static String  _criatabelas() throws Exception{
anywheresoftware.b4a.objects.collections.List _linhas = null;
int _i = 0;
// The schema asset holds one statement per line.
_linhas = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"schema.sql");
// All statements run in one transaction, and TransactionSuccessful before EndTransaction commits
// them together.
main._vsql.BeginTransaction();
{
final int step5 = 1;
// For an empty list limit5 is -1 and the loop body never runs. Blank or whitespace-only lines are
// skipped rather than passed to ExecNonQuery.
final int limit5 = (int) (_linhas.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))  ) {
if (BA.ObjectToString(_linhas.Get(_i)).trim().length()>0) { 
main._vsql.ExecNonQuery(BA.ObjectToString(_linhas.Get(_i)));
 };
}
};
main._vsql.TransactionSuccessful();
main._vsql.EndTransaction();
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _verifica_canal(String _cliente) throws Exception{
// The sub is created without a parent and resumed once. State 0 has no wait, so it runs to
// completion in this first resume.
ResumableSub_Verifica_Canal rsub = new ResumableSub_Verifica_Canal(null,_cliente);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Verifica_Canal extends BA.ResumableSub {
public ResumableSub_Verifica_Canal(obnemex.comercial.starter parent,String _cliente) {
this.parent = parent;
this._cliente = _cliente;
}
obnemex.comercial.starter parent;
String _cliente;
String _vcompleto = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = -1;
// Completes with 0 when the client has both channel and sub-channel, 1 otherwise.
_vcompleto = main._vsql.ExecQuerySingleResult2("SELECT count(*) FROM cliente WHERE idCliente=? AND canal<>'' AND subCanal<>''",new String[]{_cliente});
// The count comes back as a string and is parsed. A count of 1 gives 1-1 = 0, and a count of 0
// gives 1.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)((int) (1-(double)(Double.parseDouble(_vcompleto)))));
return;
}
}
}
}
public static String  _service_destroy() throws Exception{
return "";
}
}
