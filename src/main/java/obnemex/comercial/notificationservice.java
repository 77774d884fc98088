/*
 * A background Android service that polls for sales notifications and messages every 30 seconds
 * and turns them into system notifications. Starting the service arms a repeating timer. Each tick
 * reads the user code, password and user type from the CONFIGURACOES table of Database.db3 and
 * fires an OkHttp GET whose body streams into the internal cache and is parsed when the stream
 * finishes. The tick then launches a resumable message download; messages go into the mensagem
 * table through main's database handle, and unread ones produce one summary notification. State
 * lives in static fields shared by the timer, the HTTP callbacks and the resumable sub, and
 * lifecycle calls are forwarded to the runtime as service_create, service_start and
 * service_destroy events.
 */
package obnemex.comercial;

import android.app.Service;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import b4a.example.dateutils;

public class notificationservice extends Service{
	/**
	 * Receiver that relays any broadcast to this service, wrapping the original intent under an
	 * extra so the start handling can unwrap it.
	 */
	public static class notificationservice_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, Intent intent) {
			BA.LogInfo("** Receiver (notificationservice) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, notificationservice.class);
			// A null intent still starts the service, just without the wrapped extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the resumable sub and the stream handler reach the
     * main, consultamensagem and notify modules through it, so they rely on a live service
     * instance.
     */
    static notificationservice mostCurrent;
	/**
	 * Process-wide runtime handle, built by the first onCreate and reused by later service
	 * instances in the same process.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return notificationservice.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds the runtime, initializes process globals
        // through main and loads the event-sub table; recreations skip all of this.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "obnemex.comercial", "obnemex.comercial.notificationservice");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Reflectively calls initializeProcessGlobals on the package's main class; any
                // failure aborts creation with a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs, which handleStart consults to learn whether service_start exists and
            // how many parameters it takes.
            processBA.loadHtSubs(this.getClass());
	        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "obnemex.comercial.notificationservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter helper allows it; otherwise the
        // deferred runnable in onStartCommand raises it later.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (notificationservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }

		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Legacy entry point routed to onStartCommand with zero flags and start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper accepts the runnable, the start runs through it; the empty statement
    	// leaves the else branch as the deferred path.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			// Deferred path: raises service_create and the start together once the helper releases
			// the wait, then removes the wait registration.
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (notificationservice) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky, so the system does not recreate the service after killing it; polling
		// resumes only on a new start.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (notificationservice) Start **");
    	// If no service_start sub is registered, nothing is raised.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The shown _service_start takes one IntentWrapper, so the intent is wrapped by the
    		// helper before raising.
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
        BA.LogInfo("** Service (notificationservice) Destroy **");
		// Raised before service and mostCurrent are cleared so the destroy sub can still reach
		// them; the timer is not disabled here.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding returns no interface; the service is only started.
		return null;
	}public Common __c = null;
/**
 * Module references reached through mostCurrent; of these, the shown code reads _main,
 * _consultamensagem and _notify.
 */
public dateutils _dateutils = null;
public main _main = null;
public utilsconfiguracao _utilsconfiguracao = null;
public starter _starter = null;
public digitacaopedido _digitacaopedido = null;
public consultapreco _consultapreco = null;
public consultaacompanhamentodesafio _consultaacompanhamentodesafio = null;
public utils _utils = null;
public consultaaprovacao _consultaaprovacao = null;
public consultaaprovacaoitens _consultaaprovacaoitens = null;
public consultabonus _consultabonus = null;
public consultaclientes _consultaclientes = null;
public consultacota _consultacota = null;
public consultacurvaabc _consultacurvaabc = null;
public consultacurvacliente _consultacurvacliente = null;
public consultadadoscadastrais _consultadadoscadastrais = null;
public consultadashboard _consultadashboard = null;
public consultadesafio _consultadesafio = null;
public consultaitenspedido _consultaitenspedido = null;
public consultamensagem _consultamensagem = null;
public consultamix _consultamix = null;
public consultanivelestoque _consultanivelestoque = null;
public consultapedidos _consultapedidos = null;
public consultapedidositem _consultapedidositem = null;
public consultaroteiro _consultaroteiro = null;
public consultatitulosaberto _consultatitulosaberto = null;
public dbutils _dbutils = null;
public digitacaocliente _digitacaocliente = null;
public digitacaonaovenda _digitacaonaovenda = null;
public digitacaopedidolistagem _digitacaopedidolistagem = null;
public digitacaovisitanegativa _digitacaovisitanegativa = null;
public download_imagens _download_imagens = null;
public menuclientelista _menuclientelista = null;
public menuclientes _menuclientes = null;
public menuconsultas _menuconsultas = null;
public notify _notify = null;
public utilsatualizaversao _utilsatualizaversao = null;
public utilscomunicacao _utilscomunicacao = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

/**
 * Client and request are reused on every tick; the tick reinitializes both before each call.
 */
public static OkHttpClientWrapper _httpcli = null;
public static OkHttpClientWrapper.OkHttpRequest _httpreq = null;
/**
 * Filled from CONFIGURACOES on each tick and sent as the vendedor and senha values by the message
 * download.
 */
public static String  _vusuariocodigo = "";
public static String  _vusuariosenha = "";
/**
 * Raises vTimer_Tick every 30000 ms once service_start enables it.
 */
public static anywheresoftware.b4a.objects.Timer  _vtimer = null;

/**
 * State machine for the message download: each case sets the next state and breaks back into the
 * loop, and a return leaves it suspended until WaitFor resumes it with the finished job.
 */
public static class ResumableSub_BuscaMensagens extends BA.ResumableSub {
public ResumableSub_BuscaMensagens(obnemex.comercial.notificationservice parent) {
this.parent = parent;
}
obnemex.comercial.notificationservice parent;
obnemex.comercial.httpjob _j = null;
/**
 * Count of rows in this batch whose lida field equals 0.
 */
int _vlida = 0;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _rows = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _m = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
/**
 * Loop bound and step are fields so the index loop survives across states.
 */
int limit15;
int step15;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // While catchState is 23 (states 6 to 21) an exception jumps to state 23; with catchState 0 it
    // propagates to the caller.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new obnemex.comercial.httpjob();
_j._initialize(processBA,"",notificationservice.getObject());
// 240000 ms is four minutes.
_j._getrequest().setTimeout((int) (240000));
_j._download2("https://notificacoes.example/Android.BuscarMensagens",new String[]{"vendedor",_vusuariocodigo,"senha",_vusuariosenha});
// resumes in state 26 once the job is done
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 26;
return;
case 26:
this.state = 1;
// result[0] is the job handed back by the jobdone event.
_j = (obnemex.comercial.httpjob) result[0];
if (true) break;

case 1:
this.state = 25;
// On failure the flow goes straight to state 25, which only releases the job.
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 24;
this.catchState = 23;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 23;
if (true) break;

case 7:
this.state = 21;
// An empty body or a literal empty JSON array skips parsing and notification.
if (!_j._getstring().equals("") && !_j._getstring().equals("[]")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.LogImpl("755312395",_j._getstring(),0);
_vlida = (int) (0);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_j._getstring());
_rows = new anywheresoftware.b4a.objects.collections.List();
_rows = _parser.NextArray();
if (true) break;

case 10:
this.state = 17;
step15 = 1;
// For 3 rows limit is 2, so the loop visits i = 0, 1 and 2; for zero rows limit is -1 and state 27
// goes straight to 17.
limit15 = (int) (_rows.getSize()-1);
_i = (int) (0) ;
this.state = 27;
if (true) break;

case 27:
this.state = 17;
// State 27 is the loop test and 28 the increment; the body runs through states 12 to 16 and
// returns to 28.
if ((step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15)) this.state = 12;
if (true) break;

case 28:
this.state = 27;
_i = _i + 0 + step15 ;
if (true) break;

case 12:
this.state = 13;
_m = new anywheresoftware.b4a.objects.collections.List();
_m = _rows;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
// Wraps row i of the parsed array as a Map so its fields can be read by name.
_map1 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_m.Get(_i)));
// Each row gets its own transaction; INSERT OR REPLACE keeps a repeated id as a single row holding
// the newest values.
mostCurrent._main._vsql.BeginTransaction();
mostCurrent._main._vsql.ExecNonQuery2("INSERT OR REPLACE into mensagem (id,data,lida,usuario,mensagem,privada) VALUES(?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.ObjectToString(_map1.Get((Object)("id"))),BA.ObjectToString(_map1.Get((Object)("data"))),BA.ObjectToString(_map1.Get((Object)("lida"))),BA.ObjectToString(_map1.Get((Object)("usuario"))),BA.ObjectToString(_map1.Get((Object)("mensagem"))),BA.ObjectToString(_map1.Get((Object)("privada")))}));
mostCurrent._main._vsql.TransactionSuccessful();
mostCurrent._main._vsql.EndTransaction();
if (true) break;

case 13:
this.state = 16;
// Only rows whose lida value equals 0 add to the unread count.
if ((_map1.Get((Object)("lida"))).equals((Object)(0))) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_vlida = (int) (_vlida+1);
if (true) break;

case 16:
this.state = 28;
if (true) break;

case 17:
this.state = 20;
// One notification per batch, not per message; with a count of 2 the text reads "Você recebeu 2
// nova mensagem." and opens consultamensagem.
if (_vlida>0) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize();
_n.setIcon("icon");
_n.setLight(anywheresoftware.b4a.keywords.Common.True);
_n.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_n.SetInfo2New(processBA,BA.ObjectToCharSequence("Mensagem"),BA.ObjectToCharSequence("Você recebeu "+BA.NumberToString(_vlida)+" nova mensagem."),BA.ObjectToCharSequence(""),(Object)(mostCurrent._consultamensagem.getObject()));
// Fixed id 1, so a newer summary replaces the previous one instead of stacking.
_n.Notify((int) (1));
if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = 24;
if (true) break;

case 23:
this.state = 24;
this.catchState = 0;
// Parsing or database errors land here and log the raw body; flow then moves on to release the
// job.
anywheresoftware.b4a.keywords.Common.LogImpl("755312426","Erro ao receber mensagem email....:"+_j._getstring(),0);
if (true) break;

case 24:
this.state = 25;
this.catchState = 0;
if (true) break;

case 25:
this.state = -1;
// Success, HTTP failure and caught errors all reach state 25, so the job is always released.
_j._release();
if (true) break;

            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static void  _buscamensagens() throws Exception{
// Parent is null; the sub uses only static fields and mostCurrent, and resume returns at the first
// WaitFor.
ResumableSub_BuscaMensagens rsub = new ResumableSub_BuscaMensagens(null);
rsub.resume(processBA, null);
}
public static String  _httpcli_responseerror(OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
// Failures are only logged; the timer keeps running, so the next tick tries again 30 seconds
// later.
anywheresoftware.b4a.keywords.Common.LogImpl("755246849",_reason,0);
return "";
}
public static String  _httpcli_responsesuccess(OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
// Streams the body into an internal cache file named after the task id, e.g. "1", and raises
// response_StreamFinish when done.
_response.GetAsynchronously(processBA,"response",anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid),anywheresoftware.b4a.keywords.Common.False).getObject(),anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
public static String  _process_globals() throws Exception{
// These are the shared objects every tick reuses.
_httpcli = new OkHttpClientWrapper();
_httpreq = new OkHttpClientWrapper.OkHttpRequest();
_vusuariocodigo = "";
_vusuariosenha = "";
_vtimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _response_streamfinish(boolean _success,int _taskid) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _rows = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _m = null;
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
// Only task 1 is handled, the id the tick uses for both user types.
if (_success && _taskid==1) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid))) { 
// A body containing the string form of Null is treated as carrying no data.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid)).contains(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)))) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid)));
_rows = new anywheresoftware.b4a.objects.collections.List();
_rows = _parser.NextArray();
// each status entry is preceded by the order it refers to
{
final int step15 = 1;
final int limit15 = (int) (_rows.getSize()-1);
// Starting at 1 lets _m.Get(_i-1) read the order preceding each status; with rows [A, "Pedido
// Negado", B, "Pedido Bloqueado"] it notifies for A at i=1 and B at i=3, while i=2 matches neither
// status.
for (_i = (int) (1) ; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15))) {
_m = new anywheresoftware.b4a.objects.collections.List();
_m = _rows;
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize();
_n.setIcon("icon");
_n.setLight(anywheresoftware.b4a.keywords.Common.True);
_n.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
if ((_m.Get(_i)).equals((Object)("Pedido Negado"))) { 
// The tag "PedidoNegado:" plus the order value travels with the notification to the notify module.
_n.SetInfo2New(processBA,BA.ObjectToCharSequence("Pedido Negado"),BA.ObjectToCharSequence("Você possui Pedido(s) Negado(s)"),BA.ObjectToCharSequence("PedidoNegado:"+BA.ObjectToString(_m.Get((int) (_i-1)))),(Object)(mostCurrent._notify.getObject()));
// A random id below 999999999 keeps each notification separate, so several statuses stack instead
// of replacing one another.
_n.Notify(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (999999999)));
 }else if((_m.Get(_i)).equals((Object)("Pedido Bloqueado"))) { 
_n.SetInfo2New(processBA,BA.ObjectToCharSequence("Pedido Bloqueado"),BA.ObjectToCharSequence("Há Pedido(s) Bloqueado(s)"),BA.ObjectToCharSequence("PedidoBloqueado:"+BA.ObjectToString(_m.Get((int) (_i-1)))),(Object)(mostCurrent._notify.getObject()));
_n.Notify(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (999999999)));
 }
// Lets pending messages run between notifications in a long list.
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
}
 }
 }
 }
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Each start reinitializes the timer, restarting its 30000 ms interval.
_vtimer.Initialize(processBA,"vTimer",(long) (30000));
_vtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _vtimer_tick() throws Exception{
anywheresoftware.b4a.sql.SQL _vsql = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
_vsql = new anywheresoftware.b4a.sql.SQL();
// Without Database.db3 the tick does nothing.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Database.db3")==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
_vsql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Database.db3",anywheresoftware.b4a.keywords.Common.False);
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _vsql.ExecQuery("SELECT * FROM CONFIGURACOES"));
// Only the first CONFIGURACOES row is read.
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
_su = new anywheresoftware.b4a.objects.StringUtils();
_vusuariocodigo = _cursor.GetString("CD_USUARIO").trim();
_vusuariosenha = _cursor.GetString("DS_SENHA").trim();
// An empty user code ends the tick before any request, closing the cursor and database first.
if (_vusuariocodigo.length()==0) { 
_cursor.Close();
_vsql.Close();
if (true) return "";
 };
// Type 1 fetches notifications for the user code, URL-encoded as UTF8 from a separate single-value
// query; type 3 fetches the manager list without an id; any other type skips this request but
// still fetches messages.
if (_cursor.GetString("TIPO_USUARIO").trim().equals("1")) { 
_httpreq.InitializeGet("http://notificacoes.example/EXT.buscarNotificacoesVendedor?id="+_su.EncodeUrl(_vsql.ExecQuerySingleResult("SELECT CD_USUARIO FROM configuracoes"),"UTF8"));
_httpreq.setTimeout((int) (240000));
_httpreq.SetHeader("keep-alive","false");
// The HTTPCli prefix routes results to _httpcli_responsesuccess and _httpcli_responseerror.
_httpcli.Initialize("HTTPCli");
_httpcli.Execute(processBA,_httpreq,(int) (1));
 }else if(_cursor.GetString("TIPO_USUARIO").trim().equals("3")) { 
_httpreq.InitializeGet("http://notificacoes.example/EXT.buscarNotificacoesGestor");
_httpreq.setTimeout((int) (240000));
_httpreq.SetHeader("keep-alive","false");
_httpcli.Initialize("HTTPCli");
_httpcli.Execute(processBA,_httpreq,(int) (1));
 };
// Runs for every user with a non-empty code; it returns at its WaitFor, leaving the download in
// progress.
_buscamensagens();
 };
// Closes this tick's own SQL instance, separate from main's _vsql used by the message download.
_cursor.Close();
_vsql.Close();
return "";
}
/**
 * The message download receives jobdone through its WaitFor; this sub has no body.
 */
public static void  _jobdone(obnemex.comercial.httpjob _job) throws Exception{
}
}
